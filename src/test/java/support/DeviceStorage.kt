package support

import android.os.Environment
import androidx.core.content.FileProvider
import org.robolectric.shadows.ShadowEnvironment

/**
 * Lays external storage out as on a device: the public Downloads folder exists inside external
 * storage (Robolectric keeps them apart), and FileProvider, which caches its roots for the JVM,
 * reads this test's storage afresh.
 */
fun mirrorDeviceStorage() {
    // With the public root set to external storage itself, the Downloads folder made next lies
    // inside it.
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}
