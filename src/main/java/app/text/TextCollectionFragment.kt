/*
 * Shows one of the LoveQuotes lists in a vertical RecyclerView. The category index comes from the
 * "category" argument, and onCreateView uses it to choose the list. Only category 0 gets the
 * search button.
 */
package app.text

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.LoveQuotes
import com.romanticgifstickers.R

class TextCollectionFragment : Fragment() {
    private val activity: Activity get() = requireActivity()
    /**
     * requireArguments throws IllegalStateException when the fragment was created without
     * arguments.
     */
    private val category get() = requireArguments().getInt("category")

    private lateinit var rvMobileHome: RecyclerView


    private fun showList(list: ArrayList<String>, showMenu: Boolean) {
        rvMobileHome.adapter = TextCollectionAdapter(list, activity, showMenu)

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_text_collection, container, false)
        rvMobileHome = root.findViewById(R.id.rvMobileHome)
        rvMobileHome.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Indexes outside 0 to 4 match no branch, so the RecyclerView gets no adapter and stays
        // empty.
        when (category) {
            0 -> showList(LoveQuotes.loveFacts, true)
            1 -> showList(LoveQuotes.romanticQuotes, false)
            2 -> showList(LoveQuotes.heartbreakQuotes, false)
            3 -> showList(LoveQuotes.loveQuotes, false)
            4 -> showList(LoveQuotes.flirtingJokes, false)
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
