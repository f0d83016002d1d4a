/*
 * Builds a tab strip from CategoryNames.mainCategories and a ViewPager backed by
 * CategoryPagerAdapter, then links them both ways. Swiping pages moves the selected tab, and
 * tapping tabs moves the page. All wiring happens in initViews, which runs on every onCreateView
 * against the newly inflated layout.
 */
package app.drarino.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.di.CategoryNames
import app.text.CategoryPagerAdapter
import com.calvolia.common.ApplicationGlobal
import com.google.android.material.tabs.TabLayout
import com.romanticgifstickers.R

class ImageTabsFragment : Fragment() {
    private val applicationGlobal get() = requireActivity().application as ApplicationGlobal
    private val activity: Activity get() = requireActivity()
    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    private fun initViews(view: View) {
        tabLayout = view.findViewById(R.id.tabLayout)
        for (category in CategoryNames.mainCategories) {
            // One tab is added per main category, in list order. Tab positions are used as page
            // indexes below, so this order must match the adapter's pages.
            tabLayout.addTab(tabLayout.newTab().setText(category))
        }
        viewPager = view.findViewById(R.id.viewPager)

        // Passing childFragmentManager means any fragments the adapter adds through it are nested
        // under this fragment rather than the activity.
        val adapter = CategoryPagerAdapter(childFragmentManager, applicationGlobal, activity)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_image, container, false)
        initViews(view)
        return view
    }
}
