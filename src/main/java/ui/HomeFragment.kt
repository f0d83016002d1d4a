/*
 * Inflates the home layout, then waits for the view model's app data. Each time the LiveData
 * emits, it fills three RecyclerViews: one vertical list of categories and two horizontal strips
 * built from the GIF and image categories. The adapters get the host MainActivity and the screen
 * width held by ApplicationGlobal.
 */
package ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.AppData
import app.video.CategoryAdapter
import app.video.GifAdapter
import app.video.ImageAdapter
import app.viewmodel.AppDataViewModel
import com.calvolia.activities.activity.MainActivity
import com.calvolia.common.ApplicationGlobal
import com.romanticgifstickers.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The home tab: the romantic categories, then the GIF and image categories of the app data.
 */
class HomeFragment : Fragment() {
    /**
     * Looked up on each access and cast; requireActivity throws if the fragment is detached, and
     * the cast fails under any host other than MainActivity.
     */
    private val activity get() = requireActivity() as MainActivity
    private val applicationGlobal get() = requireActivity().application as ApplicationGlobal
    /**
     * Created lazily by Koin on first use.
     */
    private val viewModel: AppDataViewModel by viewModel()

    /**
     * Gives the RecyclerView found by id in view a non-reversed LinearLayoutManager with the given
     * orientation, then sets the adapter.
     */
    private fun showList(view: View, id: Int, orientation: Int, adapter: RecyclerView.Adapter<*>) {
        val recyclerView = view.findViewById<RecyclerView>(id)
        recyclerView.layoutManager = LinearLayoutManager(activity, orientation, false)
        recyclerView.adapter = adapter
    }

    /**
     * Replaces all three adapters on every call, so a later emission rebuilds the lists from
     * scratch.
     */
    private fun onAppDataLoaded(view: View, appData: AppData) {
        val screenWidth = applicationGlobal.screenWidth
        showList(view, R.id.rvHomeCategory, RecyclerView.VERTICAL, CategoryAdapter(appData, activity, screenWidth))
        showList(view, R.id.rvHomeGif, RecyclerView.HORIZONTAL, GifAdapter(appData.gifData.category, appData, activity, screenWidth))
        showList(view, R.id.rvHomeImage, RecyclerView.HORIZONTAL, ImageAdapter(appData.imageData.category, appData, activity, screenWidth))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Observed with viewLifecycleOwner so the observer stops when the view is destroyed; a
        // null emission makes the !! throw.
        viewModel.getAppDataLiveData().observe(viewLifecycleOwner, { appData ->
            onAppDataLoaded(view, appData!!)
        })
        return view
    }
}
