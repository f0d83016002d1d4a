/*
 * Runs the app's main screen: a bottom bar swaps one of five fragments into the container, a side
 * drawer with a list menu moves the main content sideways as it opens, and a flexible in-app
 * update runs in the background. onCreate sets the layout, starts the update check, wires the
 * drawer menu and the bottom bar, then builds the drawer toggle. onPostCreate,
 * onConfigurationChanged and onOptionsItemSelected use that toggle through !!, so
 * setupDrawerToggle must have run before them. The update part registers one install listener,
 * removes it on stop, and registers it again with a fresh check on restart. Views found through
 * findCachedViewById are kept in viewCache across calls.
 */
package com.calvolia.activities.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.IntentSender
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatImageView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ui.HomeFragment
import app.drarino.ui.HomeGifFragment
import app.drarino.ui.ImageTabsFragment
import app.drarino.ui.MoreAppsFragment
import ui.SettingsFragment
import app.sidemenu.GifSideMenuAdapter

import com.bumptech.glide.Glide
import com.calvolia.common.ApplicationGlobal
import com.calvolia.common.LogType
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.romanticgifstickers.R
import com.tbuonomo.morphbottomnavigation.MorphBottomNavigationView

import dialog.AlertCallback
import ids.ResourceIds
import base.BaseActivity

class MainActivity : BaseActivity() {
    /**
     * Number of the bottom-bar item now shown, 0 to 4 in the order of handleNavigationItem's
     * branches; a tap on the item with the same number changes nothing.
     */
    private var selectedIndex = 0
    /**
     * Assigned by a branch of handleNavigationItem just before it is placed in the fragment
     * container.
     */
    private lateinit var selectedFragment: Fragment
    private var appUpdateManager: AppUpdateManager? = null
    private var installStateListener: InstallStateUpdatedListener? = null
    /**
     * Given to the bottom bar in onCreate, so every item tap goes to handleNavigationItem.
     */
    private val navigationItemListener = BottomNavigationView.OnNavigationItemSelectedListener { item -> this.handleNavigationItem(item) }
    private var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Per-id store for findCachedViewById; an id whose lookup finds no view is not stored.
     */
    var viewCache = mutableMapOf<Int, View?>()
    /**
     * Set in onCreate before the side-menu adapter and setupDrawerToggle, which both need it.
     */
    lateinit var drawerLayout: DrawerLayout
    private var sideMenuView: RecyclerView? = null
    private lateinit var applicationGlobal: ApplicationGlobal

    // Function to handle navigation item selection
    private fun handleNavigationItem(item: MenuItem): Boolean {
        // Get the selected item ID from the menu item
        when (item.itemId) {
            R.id.bnGames -> {
                // If the selectedIndex is already 0, return without doing anything
                if (selectedIndex == 0) {
                    return true
                }
                // Update the selected index to 0 and set the selected fragment to ImageTabsFragment
                selectedIndex = 0
                selectedFragment = ImageTabsFragment()
            }
            R.id.bnText -> {
                // If the selectedIndex is already 1, return without doing anything
                if (selectedIndex == 1) {
                    return true
                }
                // Update the selected index to 1 and set the selected fragment to HomeGifFragment
                selectedIndex = 1
                selectedFragment = HomeGifFragment()
            }
            R.id.bnHome -> {
                // If the selectedIndex is already 2, return without doing anything
                if (selectedIndex == 2) {
                    return true
                }
                // Update the selected index to 2 and set the selected fragment to HomeFragment
                selectedIndex = 2
                selectedFragment = HomeFragment()
            }
            R.id.bnTrending -> {
                // If the selectedIndex is already 3, return without doing anything
                if (selectedIndex == 3) {
                    return true
                }
                // Update the selected index to 3 and set the selected fragment to MoreAppsFragment
                selectedIndex = 3
                selectedFragment = MoreAppsFragment()
            }

            R.id.bnSettings -> {
                // If the selectedIndex is already 4, return without doing anything
                if (selectedIndex == 4) {
                    return true
                }
                // Update the selected index to 4 and set the selected fragment to SettingsFragment
                selectedIndex = 4
                selectedFragment = SettingsFragment()
            }
        }
        // Begin a fragment transaction to display the selected fragment
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragmentContainer, selectedFragment).commit()
        // Return true to indicate the menu item selection was handled
        return true
    }

    /**
     * Creates the manager and listener once and starts the first check; onRestart reuses both and
     * skips its work if the manager is still null.
     */
    private fun setupInAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        installStateListener = InstallStateUpdatedListener { state -> this.onInstallStateChanged(state) }
        appUpdateManager!!.registerListener(installStateListener!!)
        checkForUpdate()
    }

    /**
     * Called by the update manager on each install state change while the listener is registered.
     */
    private fun onInstallStateChanged(state: InstallState) {
        when (state.installStatus()) {
            // INSTALLED ends the flow, so the listener is removed here as well as in onStop.
            InstallStatus.INSTALLED -> {
                unregisterInstallListener()
            }
            // DOWNLOADED means the download finished but the app will not restart until
            // completeUpdate runs.
            InstallStatus.DOWNLOADED -> {
                showUpdateReadySnackbar()
            }
            // DOWNLOADING comes again with every progress step of the download, so it shows nothing.
            InstallStatus.DOWNLOADING -> {
            }
            else -> {
                // Every other status shows a long toast.
                Toast.makeText(applicationContext, "InstallStateUpdatedListener: state: ${state.installStatus()}", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Handles only a successful result; if the task fails, nothing is shown.
     */
    private fun checkForUpdate() {
        val appUpdateInfoTask = appUpdateManager!!.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo -> this.onAppUpdateInfo(appUpdateInfo) } }

    private fun onAppUpdateInfo(appUpdateInfo: AppUpdateInfo) {
        // An available update that allows the flexible type starts the download flow; otherwise an
        // update that already finished downloading, for example before the app was reopened, only
        // gets the install snackbar again.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            startUpdateFlow(appUpdateInfo)
        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateReadySnackbar()
        }
    }

    /**
     * The snackbar is indefinite, so it stays until its Install action is tapped, which hands over
     * to completeUpdate.
     */
    private fun showUpdateReadySnackbar() {
        Snackbar.make(
            findViewById<View>(android.R.id.content).rootView,
            "New app is ready!",
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction("Install",
                View.OnClickListener { view -> this.completeUpdate(view) })
            .setActionTextColor(resources.getColor(R.color.red))
            .show()
    }
    private fun completeUpdate(view: View) {
        appUpdateManager?.completeUpdate()
    }

    /**
     * Does nothing when the update manager was never created.
     */
    private fun unregisterInstallListener() {
        appUpdateManager?.unregisterListener(installStateListener!!)

    }

    private fun setupDrawerToggle() {
        try {
            // Both string ids serve as the toggle's open and close descriptions.
            drawerToggle = object : ActionBarDrawerToggle(this, drawerLayout, R.string.toolbarTitle, R.string.toolbarTitle) {
                // Moves the main content along with the opening drawer
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                    // With startScale 0, endScale is 1 and the startScale term of the offset is 0,
                    // so the content keeps full size and only moves; a 300 px drawer half open
                    // (0.5) shifts it 150 px right.
                    val startScale = 0.0f
                    val endScale = 1 - startScale
                    try {
                        (findCachedViewById(ResourceIds.mainContent) as RelativeLayout).scaleX = endScale
                        (findCachedViewById(ResourceIds.mainContent) as RelativeLayout).scaleY = endScale
                        val diffScaledOffset = slideOffset * drawerView.width - startScale / 2 * applicationGlobal.screenWidth
                        (findCachedViewById(ResourceIds.mainContent) as RelativeLayout).translationX = diffScaledOffset
                        // Calling super keeps the toggle's icon animation in step with the slide.
                        super.onDrawerSlide(drawerView, slideOffset)
                    } catch (e: Exception) {
                        // The log entry is named after the enclosing method, found through an
                        // anonymous object's class.
                        applicationGlobal.logMessage(this, object{}.javaClass.enclosingMethod!!.name, false, e.toString(), LogType.ERROR_LOG)
                    }
                }
            }
            // The home-as-up button gives the toggle a button whose taps onOptionsItemSelected
            // passes on, and adding it as a drawer listener lets it follow drags.
            drawerToggle!!.isDrawerIndicatorEnabled = true
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            drawerLayout.addDrawerListener(drawerToggle!!)
        } catch (e: Exception) {
            applicationGlobal.logMessage(this, object{}.javaClass.enclosingMethod!!.name, false, e.toString(), LogType.ERROR_LOG)
        }
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        try {
            // 123 is the request code that onActivityResult matches to recognise this flow's
            // result.
            appUpdateManager!!.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE,  /* current activity= */this,  /* requestCode= */123)
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code go only to super; here each result code shows its
        // own long toast.
        if (requestCode == 123) {
            when (resultCode) {
                Activity.RESULT_OK -> Toast.makeText(applicationContext, "Update success! Result Code: $resultCode", Toast.LENGTH_LONG).show()
                Activity.RESULT_CANCELED -> Toast.makeText(applicationContext, "Update canceled by user! Result Code: $resultCode", Toast.LENGTH_LONG).show()
                else -> Toast.makeText(applicationContext, "Update Failed! Result Code: $resultCode", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onBackPressed() {
        // Back never leaves at once: the positive button finishes the activity, the negative one
        // only closes the dialog.
        applicationGlobal.showAlertDialog(this, "Alert!", "Do you really want to exit ?", "Exit", "No", object : AlertCallback {
            override fun onPositiveClick(dialogInstance: AlertDialog) {
                finish()
            }

            override fun onNegativeClick(dialogInstance: AlertDialog) {
                dialogInstance.dismiss()
            }
        })

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The toggle is told about the change so its icon matches the new configuration.
        drawerToggle!!.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the try, so the catch below can log through it.
        applicationGlobal = applicationContext as ApplicationGlobal
        try {
            setContentView(R.layout.activity_main)
            setupInAppUpdate()
            drawerLayout = findViewById<DrawerLayout>(R.id.dlLayout)
            // The side-menu header image comes from a remote address, with the local placeholder
            // shown until it loads.
            Glide.with(this@MainActivity)
                .load("http://cdn.example/appData/Account/Studio/Apps/com.romanticgifstickers/img_side_menu.png")
                .thumbnail(Glide.with(this@MainActivity).load(R.drawable.placholder))
                .into(findCachedViewById(ResourceIds.sideMenuImage) as AppCompatImageView)
            sideMenuView = findViewById<RecyclerView>(R.id.rvSideMenuData)
            sideMenuView!!.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
            sideMenuView!!.setAdapter(GifSideMenuAdapter(this@MainActivity, drawerLayout))
            (findCachedViewById(ResourceIds.bottomNavigation) as MorphBottomNavigationView).setOnNavigationItemSelectedListener(navigationItemListener)
            (findCachedViewById(ResourceIds.bottomNavigation) as MorphBottomNavigationView).selectedItemId = R.id.bnHome
            // After recreation a HomeFragment is placed in the container again.
            if (savedInstanceState != null) {
                supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, HomeFragment()).commit()
            }
            // Comes after drawerLayout is found, which the toggle needs.
            setupDrawerToggle()
        }catch (e: Exception) {
            applicationGlobal.logMessage(this, object{}.javaClass.enclosingMethod!!.name, false, e.toString(), LogType.ERROR_LOG)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle gets first pick, so the home button opens or closes the drawer before other
        // menu handling.
        return if (drawerToggle!!.onOptionsItemSelected(item)) true else super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Syncing after the activity's state is restored makes the icon match whether the drawer
        // is open.
        drawerToggle!!.syncState()
    }

    override fun onStop() {
        super.onStop()
        // Stopping removes the listener; onRestart registers it again.
        unregisterInstallListener()
    }

    override fun onRestart() {
        super.onRestart()
        // The status is checked again, so an update that finished downloading meanwhile is offered.
        appUpdateManager?.let {
            it.registerListener(installStateListener!!)
            checkForUpdate()
        }
    }
    // Looks a view up by id once and keeps it for later calls
    fun findCachedViewById(resId: Int): View? {
        // The first call for an id stores its view, and later calls return it without searching; a
        // missing id returns null from this function through the inline lambda and stores nothing.
        return viewCache.getOrPut(resId) {
            findViewById<View>(resId) ?: return null
        }
    }

    companion object
}
