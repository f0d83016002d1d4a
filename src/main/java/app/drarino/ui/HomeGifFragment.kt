/*
 * Shows a two-column grid built from app data that a Koin-provided AppDataViewModel publishes
 * through LiveData. onCreateView inflates the layout and subscribes to that data. Each emission is
 * stored in homeGifData, and initViews then builds a fresh VideoAdapter from the first video
 * category. onPause and onDestroy call PlayerHolder's pause and release.
 */
package app.drarino.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.video.VideoAdapter
import app.model.AppData
import app.player.PlayerHolder
import app.viewmodel.AppDataViewModel
import com.calvolia.activities.activity.MainActivity
import com.calvolia.common.ApplicationGlobal
import com.romanticgifstickers.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeGifFragment : Fragment() {
    /**
     * Throws if the fragment is detached or if it is hosted by an activity other than
     * MainActivity.
     */
    private val activity get() = requireActivity() as MainActivity
    private val applicationGlobal get() = requireActivity().application as ApplicationGlobal
    private lateinit var rvHomeGifActivity: RecyclerView
    private val viewModel: AppDataViewModel by viewModel()
    private lateinit var homeGifData: AppData

    private fun initViews(view: View) {
        rvHomeGifActivity = view.findViewById(R.id.rvMoreApp)
        rvHomeGifActivity.layoutManager = GridLayoutManager(activity, 2)
        // The cache size is set to the number of categories, not to the number of items in the
        // shown category.
        rvHomeGifActivity.setItemViewCacheSize(homeGifData.videoData.category.size)
        // Only the first category is shown, and an empty category list throws here.
        val videoCategory = homeGifData.videoData.category[0]
        val screenWidth = applicationGlobal.screenWidth
        rvHomeGifActivity.adapter = VideoAdapter(videoCategory, homeGifData, activity, screenWidth)
    }

    private fun onHomeGifLoaded(view: View, appData: AppData) {
        // This is assigned before initViews because initViews reads this lateinit field. Each
        // later emission replaces it and rebuilds the adapter.
        this.homeGifData = appData
        initViews(view)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_more_app, container, false)
        viewModel.getAppDataLiveData().observe(viewLifecycleOwner, { appData ->
            onHomeGifLoaded(view, appData!!)
        })
        return view
    }

    override fun onPause() {
        super.onPause()
        PlayerHolder.pause()
    }

    override fun onDestroy() {
        PlayerHolder.release()
        super.onDestroy()
    }
}
