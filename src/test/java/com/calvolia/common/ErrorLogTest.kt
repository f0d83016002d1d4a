/*
 * Checks ApplicationGlobal's error log and crash report, and SplashActivity's answers to the
 * storage permission. logMessage writes to a per-day text file under Android/Data/<package>/Logs
 * on external storage. Called with true as its third argument, it also starts CrashReportActivity
 * from the screen registered through base.BaseActivity, passing "ERRMSG" and "LOGFILE"; without a
 * registered screen nothing starts. The report's dialog either mails the log through a chooser or
 * exits, and in both cases the screens finish. The splash tests call onRequestPermissionsResult
 * directly and follow each dialog button.
 */
package com.calvolia.common

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import app.crash.CrashReportActivity
import app.model.AppDataConverter
import com.calvolia.activities.SplashActivity
import com.calvolia.activities.activity.WallpaperActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import support.AppTest
import java.io.File
import java.io.RandomAccessFile

/**
 * The error log and crash report, and SplashActivity's answers to the storage permission.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorLogTest : AppTest() {
    /**
     * A getter, so every use reads the current application instance.
     */
    private val app get() = ApplicationGlobal.instance
    /**
     * The file name comes from dateStamp. The regex below expects one or two digits without a
     * leading zero, two digits starting with 0 or 1, and four digits starting with 20, joined by
     * underscores.
     */
    private val logFile get() = File(Environment.getExternalStorageDirectory(), "Android/Data/${app.packageName}/Logs/${app.dateStamp}.txt")

    /** A screen that registers itself through base.BaseActivity. */
    private fun registeredScreen(): WallpaperActivity {
        val json = File("stubs/backend/files/appData/appData.json").readText().replace("{{baseUrl}}", backend.baseUrl)
        val bundle = Bundle().apply { putParcelable("appData", AppDataConverter().fromJson(json)) }
        return Robolectric.buildActivity(WallpaperActivity::class.java, Intent().putExtra("bundle", bundle)).setup().get()
    }

    /** Clicks a button of the latest dialog; the dialog hands the click on through the main looper. */
    private fun click(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        // Idling the main looper runs the click handler the dialog posted, so its effects exist
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun errorIsLoggedAndReportedByMail() {
        val screen = registeredScreen()
        app.logMessage(this, "someMethod", true, "boom", LogType.ERROR_LOG)
        assertTrue(logFile.name.matches(Regex("[1-9][0-9]?_[01][0-9]_20[0-9]{2}\\.txt")))
        assertTrue(logFile.readText().contains("Method: someMethod:\nMessage: boom"))
        val report = shadowOf(screen).nextStartedActivity
        assertEquals(CrashReportActivity::class.java.name, report.component!!.className)
        assertTrue(report.getStringExtra("ERRMSG")!!.contains("boom"))
        assertEquals(logFile.name, report.getStringExtra("LOGFILE"))

        // Building the report screen shows its dialog, and the positive button sends the log by
        // mail.
        val crash = Robolectric.buildActivity(CrashReportActivity::class.java, report).setup().get()
        click(AlertDialog.BUTTON_POSITIVE)
        val chooser = shadowOf(crash).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("message/rfc822", mail.type)
        val uri = mail.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", uri.scheme)
        // The attached content URI must serve, through the content resolver, exactly the text of
        // the log file.
        assertEquals(logFile.readText(), app.contentResolver.openInputStream(uri)!!.reader().readText())
        assertTrue(screen.isFinishing && crash.isFinishing)

        // A new registered screen is needed because the first one has already finished.
        val next = registeredScreen()
        val exit = Robolectric.buildActivity(CrashReportActivity::class.java, report).setup().get()
        click(AlertDialog.BUTTON_NEGATIVE)
        // The negative button exits without starting anything, yet it still finishes both screens.
        assertNull(shadowOf(exit).nextStartedActivity)
        assertTrue(next.isFinishing && exit.isFinishing)
    }

    @Test
    fun logOverTenMegabytesStartsAfresh() {
        // prepareLogFile creates the file, so that it can be grown past the limit.
        assertTrue(app.prepareLogFile())
        // 10 × 1024 × 1024 = 10,485,760 bytes, and the + 1 makes the file one byte over the limit.
        RandomAccessFile(logFile, "rw").use { it.setLength(10L * 1024 * 1024 + 1) }
        app.logMessage(this, "m", false, "fresh", LogType.ERROR_LOG)
        // Under 1 KiB shows the old content was dropped before writing, not appended to.
        assertTrue(logFile.length() < 1024)
        assertTrue(logFile.readText().contains("Message: fresh"))
    }

    @Test
    fun noReportOpensWithoutARegisteredScreen() {
        app.logMessage(this, "m", true, "boom", LogType.ERROR_LOG)
        assertTrue(logFile.readText().contains("Message: boom"))
        // With no registered screen, nothing is started from the application either.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    // SplashActivity asks for the permission only below SDK 30, which Robolectric does not run
    // here (SDK 35), so the answers are handed to onRequestPermissionsResult directly.
    @Test
    fun storagePermissionAnswers() {
        val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)
        val rationale = shadowOf(app.packageManager)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The log file is created only once the permission is granted.
        assertFalse(logFile.exists())
        splash.onRequestPermissionsResult(1, arrayOf(permission), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(logFile.exists())

        // With the rationale flag set, a denial shows the retry dialog. With it cleared, it shows
        // the settings dialog.
        rationale.setShouldShowRequestPermissionRationale(permission, true)
        splash.onRequestPermissionsResult(1, arrayOf(permission), denied)
        assertEquals("Without this permission you can't use the app. Are you sure want to deny this permission?",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        click(AlertDialog.BUTTON_POSITIVE) // RETRY asks again
        assertEquals(permission, shadowOf(splash).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).clearNextStartedActivities() // the request's own system screen
        // RETRY leaves the splash running while the permission is requested again.
        assertFalse(splash.isFinishing)
        splash.onRequestPermissionsResult(1, arrayOf(permission), denied)
        click(AlertDialog.BUTTON_NEGATIVE) // I'm sure
        assertTrue(splash.isFinishing)

        rationale.setShouldShowRequestPermissionRationale(permission, false)
        val toSettings = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        toSettings.onRequestPermissionsResult(1, arrayOf(permission), denied)
        assertEquals("Allow access to storage permission from settings to use this app.",
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        click(AlertDialog.BUTTON_POSITIVE) // Settings
        val settings = shadowOf(toSettings).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The package: URI points the settings screen at this app's own details page.
        assertEquals("package:${app.packageName}", settings.dataString)
        assertTrue(toSettings.isFinishing)

        val toExit = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        toExit.onRequestPermissionsResult(1, arrayOf(permission), denied)
        click(AlertDialog.BUTTON_NEGATIVE) // EXIT
        // EXIT starts nothing and only finishes the splash.
        assertNull(shadowOf(toExit).nextStartedActivity)
        assertTrue(toExit.isFinishing)
    }
}
