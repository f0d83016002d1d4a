/*
 * Lists app entries from AppDataViewModel's more-app LiveData in a vertical RecyclerView. Each
 * emission is stored in moreAppList. initViews then marks the entries whose package is installed
 * and builds a new MoreAppAdapter over the category list, so the adapter receives those flags
 * already set. isAppInstalled asks the PackageManager for the package and treats
 * NameNotFoundException as not installed.
 */
package app.drarino.ui

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.MoreAppData
import app.more.MoreAppAdapter
import app.viewmodel.AppDataViewModel
import com.calvolia.activities.activity.MainActivity
import com.calvolia.common.ApplicationGlobal
import com.romanticgifstickers.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreAppsFragment : Fragment() {
    private val activity get() = requireActivity() as MainActivity
    private val applicationGlobal get() = requireActivity().application as ApplicationGlobal
    private lateinit var rvMoreApp: RecyclerView
    private val viewModel: AppDataViewModel by viewModel()
    private lateinit var moreAppList: MoreAppData

    private fun initViews(view: View) {
        // Flag the promoted apps that are already installed on this device
        for (moreApp in moreAppList.category) {
            if (isAppInstalled(moreApp.packageName)) {
                // This only ever sets true. An entry that is already flagged stays flagged even if
                // its package is no longer found.
                moreApp.isExistOnDevice = true
            }
        }
        rvMoreApp = view.findViewById(R.id.rvMoreApp)
        rvMoreApp.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        // The cache size equals the entry count, so every row's view can stay cached once created.
        rvMoreApp.setItemViewCacheSize(moreAppList.category.size)
        rvMoreApp.adapter = MoreAppAdapter(moreAppList.category, activity, applicationGlobal)
    }

    private fun isAppInstalled(packageName: String): Boolean {
        var installed: Boolean
        try {
            // Flags 0 requests no extra package details, since only success matters. Any exception
            // other than NameNotFoundException propagates to the caller.
            activity.packageManager.getPackageInfo(packageName, 0)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
            installed = false
        }
        return installed
    }

    private fun onMoreAppsLoaded(view: View, moreAppData: MoreAppData) {
        this.moreAppList = moreAppData
        initViews(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_more_app, container, false)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. A null
        // emission throws at the !! below.
        viewModel.getMoreAppDataLiveData().observe(viewLifecycleOwner, { moreAppData ->
            onMoreAppsLoaded(view, moreAppData!!)
        })
        return view
    }
}
