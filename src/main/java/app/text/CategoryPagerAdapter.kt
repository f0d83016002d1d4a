package app.text

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.di.CategoryNames
import com.calvolia.common.ApplicationGlobal

/**
 * Only the visible page is resumed; the others stay started but not resumed.
 */
class CategoryPagerAdapter(fm: FragmentManager, private val appGlobal: ApplicationGlobal, private val activity: Activity) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
{
    override fun getCount(): Int {
        // One page per main category name, so this count must match the categories the fragment
        // handles.
        return CategoryNames.mainCategories.size
    }

    override fun getItem(position: Int): Fragment {
        // The position is passed on, in the fragment's arguments, as the category index the
        // fragment switches on.
        return TextCollectionFragment().apply { arguments = Bundle().apply { putInt("category", position) } }
    }

}
