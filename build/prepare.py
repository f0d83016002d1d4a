import glob, io, os, re, shutil, struct, subprocess, zipfile

T = os.path.abspath('target')
A, CP, GEN = T + '/aar', T + '/test-cp', T + '/generated-sources/r'
APP, MANIFEST, FW = 'com.romanticgifstickers', os.path.abspath('src/main/AndroidManifest.xml'), '/usr/share/android-framework-res/framework-res.apk'
pom = open('pom.xml').read()


def relocate(data):
    # Rewrite org.jetbrains.kotlin.com.intellij to com.intellij in a class file's constant pool.
    n, out, i = struct.unpack('>H', data[8:10])[0], [data[:10]], 10
    k = 1
    while k < n:
        tag = data[i]
        if tag == 1:
            ln = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + ln].replace(b'org/jetbrains/kotlin/com/intellij', b'com/intellij').replace(b'org.jetbrains.kotlin.com.intellij', b'com.intellij')
            out.append(b'\1' + struct.pack('>H', len(s)) + s)
            i += 3 + ln
        else:
            sz = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 16: 3, 19: 3, 20: 3, 15: 4}.get(tag, 5)
            out.append(data[i:i + sz])
            i += sz
            k += tag in (5, 6)
        k += 1
    return b''.join(out) + data[i:]


with zipfile.ZipFile(glob.glob(A + '/kotlin-parcelize-compiler-*.jar')[0]) as src, zipfile.ZipFile(T + '/parcelize.jar', 'w') as dst:
    for e in src.infolist():
        d = src.read(e)
        dst.writestr(e.filename, relocate(d) if e.filename.endswith('.class') else d)

libs, pkgs, macros = [], set(), {}
for f in glob.glob(A + '/*.aar'):
    name = re.sub(r'-\d.*', '', os.path.basename(f)[:-4])
    pos = pom.find('>%s<' % name)
    with zipfile.ZipFile(f) as z:
        for e in z.namelist():
            if e == 'classes.jar' or re.match(r'libs/.*\.jar$', e):
                zipfile.ZipFile(io.BytesIO(z.read(e))).extractall(T + '/classes' if pos >= 0 else CP)
        if pos < 0:
            continue
        pkgs.add(re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1))
        res = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
        if res:
            d = A + '/' + name
            shutil.rmtree(d, True)
            for e in res:
                m = re.match(r'res/[^/]*-v(\d+)/', e)
                if not (m and int(m.group(1)) >= 31):
                    z.extract(e, d)
            libs.append((pos, d + '/res'))
libs.sort()

# aapt 1 does not know some aapt2 syntax of newer library resources: rewrite it.
files = [f for _, r in libs for f in glob.glob(r + '/*/*.xml')]
for f in files:
    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))
for f in files:
    s = t = open(f, encoding='utf-8').read()
    s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
    s = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
    if '/values' in f:
        s = re.sub(r'<id (name="[^"]*")\s*/>', r'<item type="id" \1/>', s)
        s = re.sub(r'<attr [^>]*"android:[^>]*>', lambda m: re.sub(r'\s*format="[^"]*"', '', m.group(0)), s)
        s = re.sub(r'<dimen (name="[^"]*")>([^<]*%)</dimen>', r'<item type="dimen" \1>\2</item>', s)
        s = s.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    else:
        s = s.replace('"@id/', '"@+id/')
    if s != t:
        open(f, 'w', encoding='utf-8').write(s)

shutil.rmtree(GEN, True)
os.makedirs(GEN)
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST, '-I', FW, '-J', GEN, '-F', T + '/app.ap_', '-S', 'src/main/res']
for _, r in libs:
    cmd += ['-S', r]
if os.path.isdir('src/main/assets'):
    cmd += ['-A', 'src/main/assets']
subprocess.run(cmd, check=True)

# App R with open nested classes; each library package gets an R whose nested classes extend them.
r = GEN + '/' + APP.replace('.', '/') + '/R.java'
s = open(r).read().replace('public static final class', 'public static class')
open(r, 'w').write(s)
kinds = re.findall(r'public static class (\w+)', s)
for pkg in pkgs - {APP}:
    os.makedirs(GEN + '/' + pkg.replace('.', '/'), exist_ok=True)
    open(GEN + '/' + pkg.replace('.', '/') + '/R.java', 'w').write('package %s;\npublic final class R {\n%s}\n' % (pkg, ''.join('public static class %s extends %s.R.%s {}\n' % (k, APP, k) for k in kinds)))

os.makedirs(CP + '/com/android/tools', exist_ok=True)
open(CP + '/com/android/tools/test_config.properties', 'w').write('android_resource_apk=%s/app.ap_\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' % (T, MANIFEST, APP))
