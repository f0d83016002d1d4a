/*
 * Shows a crash dialog as soon as this activity is created and acts on the user's choice. UPDATE
 * builds an email intent that carries the ERRMSG extra in its body and attaches the LOGFILE log
 * through a FileProvider URI. It then finishes the activities held in the application's
 * activityStack, and finally this activity. EXIT only does the finishing. The application context
 * must be an ApplicationGlobal, which onCreate stores before the dialog appears.
 */
package app.crash

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import dialog.AlertCallback
import com.calvolia.common.ApplicationGlobal
import com.romanticgifstickers.R
import java.io.File

class CrashReportActivity : Activity() {
    /**
     * Set in onCreate before showErrorDialog runs; the dialog code dereferences it with !!, so it
     * must be assigned first.
     */
    private var applicationGlobal: ApplicationGlobal? = null
    /**
     * Finishes each activity in activityStack; any failure is logged and stops the loop, leaving
     * the remaining activities open.
     */
    private fun finishStackedActivities() {
        try {
            if (applicationGlobal?.activityStack != null) {
                val iterator = applicationGlobal!!.activityStack!!.keys.iterator()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    applicationGlobal!!.activityStack!![key]!!.finish()
                }
            }
        } catch (e: Exception) {
            Log.e("ErrorLog", "" + e)
        }
    }

    private fun sendLogEmail() {
        try {
            // Kotlin string concatenation turns a missing extra into the text null inside the path
            // below.
            val LogName: String? = intent.getStringExtra("LOGFILE")
            // Builds <external storage>/Android/Data/<package>/Logs/<name>; for package a.b and
            // name x.log this ends in Android/Data/a.b/Logs/x.log.
            val filelocation = File(
                Environment.getExternalStorageDirectory()
                    .toString() + "/Android/Data/" + applicationContext
                    .packageName + "/Logs/" + LogName
            )
            // The authority must match a provider declared as <package>.provider. getUriForFile
            // throws IllegalArgumentException for a file outside that provider's configured paths;
            // the catch below logs it, so no chooser is shown.
            val path: Uri = FileProvider.getUriForFile(
                this,
                applicationContext.packageName + ".provider",
                filelocation
            )
            val errorReport: String? = intent.getStringExtra("ERRMSG")
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf<String>(resources.getString(R.string.mailId))
            )
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Android Exception LOG")
            emailIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Something went wrong and unexpected!!! \n\nInformation: \n$errorReport"
            )
            // Lets the chosen email app read the attached content URI; without this grant the
            // receiver cannot open the stream.
            emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            emailIntent.putExtra(Intent.EXTRA_STREAM, path)
            // The rfc822 type limits the chooser to apps that handle email messages.
            emailIntent.type = "message/rfc822"
            startActivity(
                Intent.createChooser(
                    emailIntent,
                    "Choose an Email client :"
                )
            )
            // Control then returns to onPositiveClick, which goes on to finish the stacked
            // activities.
            finish()
        } catch (e: Exception) {
            Log.e(
                "ErrorLog",
                "" + e
            )
        }
    }

    /**
     * Both buttons dismiss the dialog first; any exception in a callback is only logged, so the
     * activity may stay open.
     */
    private fun showErrorDialog() {
        applicationGlobal!!.showAlertDialog(this@CrashReportActivity, "Alert !",
            "Unexpected error occurred. Kindly update to developer?", "UPDATE", "EXIT",
            object : AlertCallback {
                override fun onPositiveClick(dialogInstance: AlertDialog) {
                    try {
                        dialogInstance.dismiss()
                        sendLogEmail()
                        // Runs only after sendLogEmail has started the chooser, so the email step
                        // happens before the app's activities close.
                        finishStackedActivities()
                        finish()
                    } catch (ex: Exception) {
                        Log.d(
                            "Tag",
                            "Data$ex"
                        )
                    }
                }

                override fun onNegativeClick(dialogInstance: AlertDialog) {
                    try {
                        dialogInstance.dismiss()
                        finishStackedActivities()
                        finish()
                    } catch (ex: Exception) {
                        Log.d(
                            "Tag",
                            "Data$ex"
                        )
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Throws ClassCastException unless the application class is ApplicationGlobal; it must
        // come before showErrorDialog, which uses the field with !!.
        applicationGlobal = applicationContext as ApplicationGlobal
        showErrorDialog()
    }
}
