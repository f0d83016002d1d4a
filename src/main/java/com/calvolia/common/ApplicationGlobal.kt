/*
 * Application subclass that, on start, publishes itself through the companion instance and
 * initializes the ads SDK, the player holder and Koin modules. Activities call its helpers to open
 * store links, share text or a downloaded image, load an adaptive banner, animate transitions,
 * show dialogs and start a feedback email. Logging runs through prepareLogFile, which builds the
 * storage folders and points the shared file field at today's log. writeLog and logMessage only
 * write after it returns true. logMessage can also start CrashReportActivity on the activity most
 * recently passed to addActivityToStack.
 */
package com.calvolia.common

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.DisplayMetrics
import android.util.Log
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.FileProvider

import com.romanticgifstickers.R

import app.crash.CrashReportActivity
import app.di.apiModule
import app.di.databaseModule
import app.di.httpModule
import app.di.viewModelModule
import app.player.PlayerHolder

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

import dialog.AlertCallback

import androidx.multidex.MultiDexApplication
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

@Suppress("DEPRECATION")
class ApplicationGlobal : MultiDexApplication() {

    /**
     * Assigned only inside prepareLogFile, so any reader must call that first; writeLog does, and
     * skips writing when it returns false.
     */
    private lateinit var file: File
    /**
     * Created on the first addActivityToStack call and stays null until then; a repeated key
     * replaces the earlier activity.
     */
    var activityStack: HashMap<String, Activity>? = null
        private set
    /**
     * The activity most recently passed to addActivityToStack; openErrorReport does nothing while
     * it is null.
     */
    private var currentActivity: Activity? = null
    /**
     * Separator appended after each device and firmware field in appendDeviceInfo.
     */
    private var newLine = "\n"

    /**
     * Day without leading zero, two-digit month and four-digit year joined by underscores; it
     * names both the file prepareLogFile creates and the LOGFILE extra, so both point at the same
     * file.
     */
    @get:Synchronized
    val dateStamp: String
        get() {
            val df = SimpleDateFormat("d_MM_yyyy", Locale.US)
            return df.format(Date())
        }

    override fun onCreate() {
        super.onCreate()
        // Set first, so the companion instance is usable by everything started later in this
        // method.
        instance = this

        // The completion callback's status is passed on but ignored.
        MobileAds.initialize(this) { onSdkInitialized(it) }
        PlayerHolder.initialize(applicationContext)
        startKoin {
            androidLogger()
            androidContext(this@ApplicationGlobal)
            // Modules are loaded inside the startKoin block so the eager instances created next
            // can resolve their dependencies.
            koin.loadModules(
                listOf(
                    viewModelModule,
                    httpModule,
                    apiModule,
                    databaseModule,
                )
            )
            // Builds singletons declared as eager now, during application start, instead of on
            // first injection.
            koin.createEagerInstances()
        }
    }

    // The initialization status is not used.
    private fun onSdkInitialized(status: InitializationStatus) {}

    /**
     * The application screen width in pixels.
     */
    val screenWidth: Int
        get() = this.resources.displayMetrics.widthPixels

    /**
     * The application is online?
     */
    val isNetworkAvailable: Boolean
        get() {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // Only checks that an active network is reported; its connected state is not examined.
            return (connectivityManager.activeNetworkInfo != null)
        }

    fun openMoreApps(activity: Activity) {
        // The target comes from a string resource; if no app can open it, the
        // ActivityNotFoundException reaches the caller.
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(this.resources.getString(R.string.moreAppLink))
            )
        )
    }

    fun rateApp(activity: Activity, packageName: String) {
        try {
            // Tries the store app's market scheme first.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            // Reached when no app handles the market scheme, so the store web page opens instead.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    fun shareApp(activity: Activity) {
        val shareText = this.resources.getString(R.string.rateShare)
        // The share text comes from the same rateShare resource that shareDownloadedImage appends
        // to image shares.
        shareText(shareText, activity)
    }

    private fun shareText(shareText: String, activity: Activity) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        // Wrapping in a chooser lets the user pick the receiving app each time.
        activity.startActivity(Intent.createChooser(sharingIntent, "Share With:"))
    }

    /**
     * Loads an adaptive banner ad into the given container
     *
     * @param activity        As a Activity
     * @param adViewContainer As a View
     * @param bannerAdsId     As a String
     */
    @Synchronized
    fun loadBannerAd(
        activity: Activity,
        adViewContainer: FrameLayout,
        bannerAdsId: String
    ) {
        // Captured by the listener below; a global layout listener fires on every layout pass, so
        // this flag makes the ad size and request happen only once. The listener itself stays
        // registered.
        var initialLayoutComplete = false

        // Create an AdView and add it to the container.
        val adView = AdView(activity)
        // Added before layout, so the container's width is not known yet; sizing waits for the
        // layout callback.
        adViewContainer.addView(adView)

        adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener {
            if (!initialLayoutComplete) {
                initialLayoutComplete = true
                val display = activity.getWindowManager().getDefaultDisplay()
                val outMetrics = DisplayMetrics()
                display.getMetrics(outMetrics)
                val density = outMetrics.density
                // A width of zero means the container has not been measured, so the full display
                // width is used. Example: 1080 px at density 2.75 gives an ad width of 392 dp.
                var adWidthPixels = adViewContainer.getWidth().toFloat()
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels.toFloat()
                }
                val adWidth = (adWidthPixels / density).toInt()
                // Inline adaptive size for the computed width, with 60 dp as the maximum height.
                adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(adWidth, 60))
                // The size and unit id are both set before loadAd, which needs them.
                adView.setAdUnitId(bannerAdsId)

                // Start loading the ad in the background.
                adView.loadAd(AdRequest.Builder().build())
            }
        }
    }

    /**
     * Download the user selected image
     */
    @Synchronized
    fun downloadAndShareImage(
        selectedImage: String,
        activity: Activity,
        imageExtension: String
    ) {
        try {
            // Network I/O cannot run on the main thread, so the download goes to a new thread;
            // only the connectivity check and the offline toast run on the caller's thread.
            if (isNetworkAvailable) {
                Thread {
                    downloadImage(imageExtension, selectedImage, this, activity)
                }.start()
            } else {
                Toast.makeText(
                    activity,
                    "Please Check Your Internet Connection.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            // Only failures raised while starting the thread land here; errors during the download
            // are handled inside downloadImage.
            Log.d("Tag", "Data$e")
        }
    }

    private fun downloadImage(
        imageExtension: String, selectedImage: String, global: ApplicationGlobal,
        activity: Activity
    ) {
        try {
            val path: File
            // Android 11 and later use the public Downloads folder, older versions the external
            // storage root; shareDownloadedImage builds the same path and must stay in step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                path = File(
                    (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString())
                )
            } else {
                path = File(Environment.getExternalStorageDirectory().toString())
            }
            // Every download with the same extension gets the same name, so it replaces the
            // previous file.
            val filename = "image$imageExtension"
            val file = File(path, filename)
            // selectedImage must be a full URL; a malformed one throws and ends in the catch
            // below.
            val url = URL(selectedImage)
            val connection = url.openConnection()
            val `is` = connection.getInputStream()
            val input = BufferedInputStream(`is`)
            val buffer = ByteArrayOutputStream()
            // Reads one byte at a time and keeps the whole image in memory before writing it; the
            // stream is closed however the reading ends.
            input.use {
                while (true) {
                    val i = input.read()
                    if (i == -1) {
                        break
                    } else {
                        buffer.write(i)
                    }
                }
            }
            // Opens without append, so an existing file is overwritten.
            var fOut = FileOutputStream(file)
            fOut.write(buffer.toByteArray())
            fOut.flush()
            fOut.close()
            // Runs on the download thread, only after the file is fully written.
            global.shareDownloadedImage(activity, imageExtension)
        } catch (e: Exception) {
            // Any network or file error ends here, so nothing is shared and the user is told.
            Log.d("Tag", "Data")
            // Toasts must be shown from the UI thread, hence runOnUiThread.
            activity.runOnUiThread { Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show() }
        }
    }

    private fun shareDownloadedImage(activity: Activity, imageExtension: String) {
        // Recomputes the folder and name that downloadImage wrote to, so both methods must change
        // together.
        var file: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString()
            )
        } else {
            file = File(Environment.getExternalStorageDirectory().toString())
        }
        val filename = "image$imageExtension"
        val image = File(file, filename)
        // FileProvider throws unless a provider with this package-name-plus-provider authority
        // covers the file's folder.
        val uri = FileProvider.getUriForFile(
            this,
            applicationContext.packageName + ".provider", image
        )
        val i = Intent(Intent.ACTION_SEND)
        // The MIME type is fixed to GIF whatever the extension is.
        i.type = "image/gif"
        // Lets the receiving app read the content URI without storage permission.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        i.putExtra(Intent.EXTRA_STREAM, uri)
        // Text sent with the image: a newline, a download prompt and the rateShare resource.
        var shareBody = "\n"
        shareBody += " You can also download this app: "
        shareBody += (activity.resources.getString(R.string.rateShare))
        i.putExtra(Intent.EXTRA_TEXT, shareBody)
        activity.startActivity(Intent.createChooser(i, "Choose One:"))
    }

    fun applySlideInTransition(activity: Activity) {
        // Meant to be called right after startActivity, so that launch uses these animations.
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    fun finishWithTransition(activity: Activity) {
        activity.finish()
        // Called after finish so the closing uses the reverse slide.
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    @Synchronized
    fun logMessage(
        `object`: Any,
        methodName: String,
        aShowFabricMessage: Boolean,
        msg: String,
        type: LogType
    ) {
        val message: String
        // The entry is written only when the log file is ready. Example output: three blank lines,
        // the timestamp, the package, then Class, Method and Message lines.
        if (prepareLogFile()) {
            val s = SimpleDateFormat("ddMMMyyyy_hh:mm:ss a", Locale.US).format(Date())
            // getPackage may return null, which then prints as null in the message.
            val classPath: Package? = `object`.javaClass.getPackage()
            val classInstance: String = `object`.javaClass.getSimpleName()

            message =
                "\n\n\n" + s + "\n" + classPath + ":\nClass:" + classInstance +
                        ":\nMethod: " + methodName + ":\nMessage: " + msg
            writeLog(message, aShowFabricMessage)
        }

        // The crash screen opens even when the log could not be written.
        if (aShowFabricMessage) {
            openErrorReport(msg)
        }
    }

    @Synchronized
    private fun openErrorReport(aMessage: String) {
        try {
            // Without a registered activity there is nothing to launch the crash screen from, so
            // the report is dropped.
            if (currentActivity == null) {
                return
            }
            val errorReport = buildErrorReport(aMessage)
            val activity = currentActivity
            val crashActivity = Intent(activity, CrashReportActivity::class.java)
            // A null report from buildErrorReport makes this assertion throw, which the catch
            // below handles.
            crashActivity.putExtra("ERRMSG", errorReport!! + "\n")
            // Matches the name prepareLogFile uses for today's log, so the crash screen can find
            // it.
            crashActivity.putExtra("LOGFILE", "$dateStamp.txt")
            activity?.startActivity(crashActivity)
        } catch (e: Exception) {
            writeLog(
                "Master: getMobileDetails: Unknown exception in getting mobile details with: $e",
                true
            )
        }
    }


    @Synchronized
    private fun buildErrorReport(aErrorMessage: String): String? {
        try {
            val returnString = StringBuilder()
            val dat = Date()
            returnString.append("Error Report collected on : ").append(dat.toString()).append(
                '\n'
            ).append('\n')
            returnString.append("Information :").append('\n')
            appendDeviceInfo(returnString, aErrorMessage)
            returnString.append('\n').append("**** End of current Report ***")
            return returnString.toString()
        } catch (e: Exception) {
            writeLog(
                "Master: getMobileDetails: Unknown exception in getting mobile details with: $e",
                true
            )
            return null
        }

    }

    @Synchronized
    fun appendDeviceInfo(message: StringBuilder, exception: String) {
        try {
            message.append("Package:" + applicationContext.packageName + "\n")
            message.append("************ CAUSE OF ERROR ************\n\n")
            message.append('\n').append('\n')
            message.append("Stack:\n")
            message.append(exception)
            message.append("\n************ DEVICE INFORMATION ***********\n")
            message.append("Brand: ")
            message.append(Build.BRAND)
            message.append(newLine)
            message.append("Device: ")
            message.append(Build.DEVICE)
            message.append(newLine)
            message.append("Model: ")
            message.append(Build.MODEL)
            message.append(newLine)
            message.append("Id: ")
            message.append(Build.ID)
            message.append(newLine)
            message.append("Product: ")
            message.append(Build.PRODUCT)
            message.append(newLine)
            message.append("Board: ")
            message.append(Build.BOARD)
            message.append(newLine)
            message.append("Host: ")
            message.append(Build.HOST)
            message.append(newLine)
            message.append("Type: ")
            message.append(Build.TYPE)
            message.append(newLine)
            message.append("\n************ FIRMWARE ************\n")
            message.append("Release/Android Version: ")
            message.append(Build.VERSION.RELEASE)
            message.append(newLine)
            message.append("Incremental: ")
            message.append(Build.VERSION.INCREMENTAL)
            message.append(newLine)
        } catch (e: Exception) {
            // Whatever was appended before the failure stays in the builder.
            message.append("Could not get Version information for with exception: $e")
        }

    }

    /**
     * Writes the log file
     *
     * @param message string to be writen on the file
     */
    @Synchronized
    fun writeLog(message: String, aIsFabricMsg: Boolean) {
        // Calling prepareLogFile first guarantees the file field is assigned before FileWriter
        // uses it.
        if (prepareLogFile()) {
            try {
                val timeStamp = SimpleDateFormat("ddMMMyyyy_hh:mm:ss a", Locale.US)
                    .format(Date())
                // Opens in append mode and closes the writer after each entry; the message comes
                // first, then its timestamp.
                FileWriter(file, true).use { fw -> fw.write("\n\n$message\n$timeStamp") }
            } catch (e: Exception) {
                Log.e("tag", e.toString())
            }

        }
    }

    @Synchronized
    fun addActivityToStack(key: String, value: Activity) {
        try {
            // Lazy creation, so activityStack stays null until the first activity registers.
            if (activityStack == null) {
                activityStack = HashMap()
            }

            // Updated on every call, including one that reuses an existing key.
            currentActivity = value

            activityStack!![key] = value
        } catch (e: Exception) {
            writeLog("Master:addActivityInStack:Exception with: $e", true)
        }

    }

    /**
     * Prepares the directories and today's log file
     *
     * @return true when the log file is ready
     */
    fun prepareLogFile(): Boolean {
        // Returns true only when today's log exists under the size limit or was just created; any
        // exception is swallowed and ends in false.
        try {
            val androidDataDirectory: File
            // Same version split as the image download: Downloads folder on Android 11 and later,
            // storage root before.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                androidDataDirectory = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        .toString() + "/gcs"
                )
            } else {
                androidDataDirectory = File(Environment.getExternalStorageDirectory().toString() + "/gcs")
            }
            if (!androidDataDirectory.exists()) {
                val success = androidDataDirectory.mkdirs()
                if (success) {
                    Log.e("tag", "created")
                } else {
                    Log.e("tag", "not created")
                }
            }

            // The Logs directory is created with its missing parents; the ones after it are created
            // with mkdir, beside it.
            val LogDirectory = File(
                Environment.getExternalStorageDirectory().toString() + "/Android/Data/" +
                        applicationContext.packageName + "/Logs"
            )
            if (!LogDirectory.exists()) {
                val success = LogDirectory.mkdirs()
                if (success) {
                    Log.e("tag", "created")
                } else {
                    Log.e("tag", "not created")
                }
            }

            val ImageDirectory = File(
                Environment.getExternalStorageDirectory().toString() + "/Android/Data/" +
                        applicationContext.packageName + "/Image"
            )
            if (!ImageDirectory.exists()) {
                val success = ImageDirectory.mkdir()
                if (success) {
                    Log.e("tag", "created")
                } else {
                    Log.e("tag", "not created")
                }
            }

            val VideoDirectory = File(
                Environment.getExternalStorageDirectory().toString() + "/Android/Data/" +
                        applicationContext.packageName + "/Video"
            )
            if (!VideoDirectory.exists()) {
                val success = VideoDirectory.mkdir()
                if (success) {
                    Log.e("tag", "created")
                } else {
                    Log.e("tag", "not created")
                }
            }

            val RingtoneDirectory = File(
                Environment.getExternalStorageDirectory().toString() + "/Android/Data/" +
                        applicationContext.packageName + "/Ringtone"
            )
            if (!RingtoneDirectory.exists()) {
                val success = RingtoneDirectory.mkdir()
                if (success) {
                    Log.e("tag", "created")
                } else {
                    Log.e("tag", "not created")
                }
            }


            // File structure is there, now create a new log file or replace one larger than 10 MB
            val fileName = "$dateStamp.txt"
            // Assigned before the existence checks, so the field points at today's path even when
            // this method later returns false.
            file = File(
                Environment.getExternalStorageDirectory().toString() + "/Android/Data/" +
                        applicationContext.packageName + "/Logs/" + fileName
            )

            if (!file.exists()) {
                val success = file.createNewFile()
                if (success) {
                    return true
                }
            } else {
                var fileSize = file.length()
                // The limit is 1,048,576 × 10 = 10,485,760 bytes; a larger file is deleted and
                // recreated empty, so today's earlier entries are lost.
                if (fileSize > 1048576 * 10) {
                    val fileDeleted = file.delete()
                    if (fileDeleted) {
                        val created = file.createNewFile()
                        if (created) {
                            return true
                        }
                    }
                } else {

                    return true
                }
            }


        } catch (exception: Exception) {
        }

        // Reached when creation or deletion fails, or after a caught exception.
        return false
    }

    fun showAlertDialog(
        activity: Activity,
        alertTitle: String,
        alertMessage: String,
        positiveButtonText: String,
        negativeButtonText: String,
        callback: AlertCallback
    ) {
        // The title always comes from the appName resource and the icon from app_icon.
        val alertDialog = AlertDialog.Builder(activity).create()
        alertDialog.setTitle(R.string.appName)
        alertDialog.setIcon(R.drawable.app_icon)
        alertDialog.setMessage(alertMessage)
        // Not cancelable, so the dialog closes only through one of its two buttons.
        alertDialog.setCancelable(false)
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            positiveButtonText
        ) { dialog, which -> onAlertPositive(callback, alertDialog, dialog, which) }

        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            negativeButtonText
        ) { dialog, which -> onAlertNegative(callback, alertDialog, dialog, which) }

        alertDialog.show()
    }

    private fun onAlertPositive(
        callback: AlertCallback,
        alertDialog: AlertDialog,
        di: DialogInterface,
        i: Int
    ) {
        callback.onPositiveClick(alertDialog)
    }

    private fun onAlertNegative(
        callback: AlertCallback,
        alertDialog: AlertDialog,
        di: DialogInterface,
        i: Int
    ) {
        callback.onNegativeClick(alertDialog)
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun sendFeedbackEmail(activity: Activity) {
        try {
            var emailIntent = Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/html");

            var egmail: String? = null

            val pm: PackageManager = getPackageManager();
            // Lists the activities on the device that can handle this SEND intent.
            val matches: List<ResolveInfo> = pm.queryIntentActivities(emailIntent, 0)
            for (info in matches) {
                // The first Gmail activity with a non-empty name ends the search.
                if (info.activityInfo.packageName.equals("com.google.android.gm")) {
                    egmail = info.activityInfo.name;
                    if (egmail != null && !egmail.isEmpty()) {
                        break
                    }
                }
            }
            val emails =
                arrayOf(resources.getString(R.string.mailId))
            emailIntent.putExtra(Intent.EXTRA_EMAIL, emails)
            emailIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Feedback for " + resources.getString(R.string.appName)
            )
            // If no Gmail activity was found, egmail is null, the assertion throws, and the catch
            // only logs, so nothing opens.
            emailIntent.setClassName("com.google.android.gm", egmail!!);
            activity.startActivity(emailIntent);

        } catch (e: Exception) {
            Log.d("Tag", "Data" + e)
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var instance: ApplicationGlobal
    }


}
