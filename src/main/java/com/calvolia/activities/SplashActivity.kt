/*
 * Shows the splash screen and opens MainActivity once start-up work is done. On Android R and
 * above, the main screen opens after three seconds without waiting for anything. Below R, the
 * initialized counter tracks two steps: preparing the log file, either directly or after storage
 * permission is granted, and the first app data arriving from the view model. The step that brings
 * the counter to 2 posts a three-second delayed launch. If the permission is denied, a dialog lets
 * the user retry, go to the app's settings, or close the screen.
 */
package com.calvolia.activities

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dialog.AlertCallback
import app.viewmodel.AppDataViewModel
import com.calvolia.activities.activity.MainActivity
import com.calvolia.common.ApplicationGlobal
import com.calvolia.common.LogType
import com.romanticgifstickers.R
import viewmodel.getViewModel

class SplashActivity :  AppCompatActivity(){
    private lateinit var applicationGlobal: ApplicationGlobal
    /**
     * NONE skips locking; the only access is from onCreate on the main thread.
     */
    private val _viewModel: AppDataViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(AppDataViewModel::class, null, null)
    }
    // Counts the finished start-up steps; the main screen opens once it reaches 2
    private var initialized=0;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires ApplicationGlobal to be the application class; a ClassCastException
        // here happens outside the try below.
        applicationGlobal = applicationContext as ApplicationGlobal
        try {
            // Lets the window extend past the screen's normal bounds, behind the system bars.
            window.setFlags(
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            )
            setContentView(R.layout.activity_splash)

            // On R and above no storage permission is requested, and this launch does not depend
            // on the counter or the app data.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                // onCreate runs on the main thread, so myLooper() is the main looper and the
                // launch runs there after three seconds.
                Handler(Looper.myLooper()!!).postDelayed({
                    openMainActivity(this)
                }, 3000)
            }
             else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // Between Lollipop and R, the log file needs mounted external storage and write
                // permission; without the permission this step moves to
                // onRequestPermissionsResult.
                val state = Environment.getExternalStorageState()
                if (Environment.MEDIA_MOUNTED == state) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        applicationGlobal.prepareLogFile()
                        // Example: with permission already granted, the counter becomes 1 here;
                        // the app data observer, which delivers only after onCreate, raises it to
                        // 2 and schedules the launch.
                        initialized++
                        if (initialized == 2) {
                            Handler(Looper.myLooper()!!).postDelayed({
                                openMainActivity(this)
                            }, 3000)
                        }
                    } else {
                        requestPermission()
                    }
                }
            } else {
                // Lollipop and below have no runtime permissions, so the log file is prepared
                // without asking.
                applicationGlobal.prepareLogFile()
                initialized++
                if (initialized == 2) {
                    Handler(Looper.myLooper()!!).postDelayed({
                        openMainActivity(this)
                    }, 3000)
                }
            }
            if (applicationGlobal.isNetworkAvailable) {
                // observe(this) ties the observer to this activity's lifecycle. Each emission
                // counts as a step and shows a welcome toast.
                _viewModel.getAppDataLiveData().observe(this) { appData ->
                    initialized++
                    Toast.makeText(
                        this,
                        "welcome to ${resources.getString(R.string.appName)}",
                        Toast.LENGTH_LONG
                    ).show()
                    if (initialized == 2) {
                        Handler(Looper.myLooper()!!).postDelayed({
                            openMainActivity(this)
                        }, 3000)
                    }
                }
            } else {
                Toast.makeText(this, "Internet Not Connected", Toast.LENGTH_LONG).show()
            }
        } catch (ex: Exception) {
            // The anonymous object is created inside onCreate, so its enclosing method's name
            // labels the logged exception.
            applicationGlobal.logMessage(
                this,
                object : Any() {}.javaClass.enclosingMethod!!.name,
                false,
                ex.toString(),
                LogType.ERROR_LOG
            )
        }

    }

    private fun requestPermission() {
        // Request code 1 is the only one used, and onRequestPermissionsResult does not check it.
        ActivityCompat.requestPermissions(this, arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
    }

    /**
     * Finishes the splash so Back does not return to it, then applies the slide-in transition.
     */
    private fun openMainActivity(activity: SplashActivity) {
        val intent = Intent(activity, MainActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
        activity.applicationGlobal.applySlideInTransition(activity)
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission was requested, so a single granted entry means write access; this
        // counts the log-file step the same way onCreate does.
        if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            applicationGlobal.prepareLogFile()
            initialized++
            if (initialized == 2) {
                Handler(Looper.myLooper()!!).postDelayed({
                    openMainActivity(this)
                }, 3000)
            }
        } else {
            // True means the user denied without blocking future prompts, so a retry is offered.
            // False after a denial means the system won't prompt again, so only settings can grant
            // it.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                applicationGlobal.showAlertDialog(this, "Alert !","Without this permission you can't use the app. Are you sure want to deny this permission?","RETRY","I'm sure",object : AlertCallback {
                    override fun onPositiveClick(dialogInstance: AlertDialog) {
                        dialogInstance.dismiss()
                        // Asking again leads back into this method with the new result.
                        requestPermission()
                    }

                    override fun onNegativeClick(dialogInstance: AlertDialog) {
                        dialogInstance.dismiss()
                        finish()
                    }
                })
            } else {
                applicationGlobal.showAlertDialog(this, "Alert","Allow access to storage permission from settings to use this app.","Settings","EXIT",
                    object : AlertCallback {
                        override fun onPositiveClick(dialogInstance: AlertDialog) {
                            dialogInstance.dismiss()
                            //You already denied this  permission and checked never ask
                            //Go to settings
                            val intent = Intent()
                            // Together with the package: URI below, this opens this app's details
                            // page in system settings.
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            intent.data = Uri.parse("package:$packageName")
                            // These flags put settings in its own task and keep it out of history
                            // and the recents list.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                            startActivity(intent)
                            // The splash closes, so the app must be started again after the
                            // permission is granted in settings.
                            finish()
                        }

                        override fun onNegativeClick(dialogInstance: AlertDialog) {
                            dialogInstance.dismiss()
                            finish()
                        }
                    })
            }
        }
    }
}
