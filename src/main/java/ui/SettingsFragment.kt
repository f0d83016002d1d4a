/*
 * Shows a vertical list of four app actions. It hands SubMenuAdapter the host MainActivity, its
 * drawerLayout, and two arrays that pair by index.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sidemenu.SubMenuAdapter
import com.calvolia.activities.activity.MainActivity
import com.romanticgifstickers.R

/**
 * The settings tab: the app's own actions, through the same list the side menu's Communicate row
 * opens.
 */
class SettingsFragment : Fragment() {
    /**
     * Row labels; entry i goes with iconUrls[i], so both arrays must keep the same length and
     * order.
     */
    private val titles = arrayOf("Rate Us", "Share App", "More App", "Feedback")

    private val iconUrls = arrayOf(
        "http://www.media-host.example/appData/Account/GCS/SideMenuCommon/share_inactive.png",
        "http://www.media-host.example/appData/Account/GCS/SideMenuCommon/share_inactive.png",
        "http://www.media-host.example/appData/Account/GCS/SideMenuCommon/more_inactive.png",
        "http://www.media-host.example/appData/Account/GCS/SideMenuCommon/feedback_inactive.png")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses the more-apps layout and its rvMoreApp list.
        val view = inflater.inflate(R.layout.fragment_more_app, container, false)
        val activity = requireActivity() as MainActivity
        val rvMoreApp = view.findViewById<RecyclerView>(R.id.rvMoreApp)
        rvMoreApp.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // Needs MainActivity as host, since the drawer comes from it; the cast throws otherwise.
        rvMoreApp.adapter = SubMenuAdapter(activity, activity.drawerLayout, titles, iconUrls)
        return view
    }
}
