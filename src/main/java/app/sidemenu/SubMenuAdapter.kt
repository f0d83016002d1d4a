/*
 * Shows the child entries of a side-menu drawer as a list, each row built from the same index of
 * two parallel arrays: a label and an image source loaded by Glide with a placeholder thumbnail.
 * Tapping a row closes the drawer, then picks an action by the row's label. Greeting and quote
 * labels return with no further action here, while Rate Us, Share App, More App and Feedback call
 * into the application object.
 */
package app.sidemenu

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.calvolia.activities.activity.MainActivity
import com.calvolia.common.ApplicationGlobal
import com.romanticgifstickers.R

/**
 * Both arrays are read by the same index, so the image array must be at least as long as the text
 * array.
 */
class SubMenuAdapter
    (
    private val activity: Activity,
    private val drawerLayout: DrawerLayout,
    private val childMenuText: Array<String>,
    private val childMenuImage: Array<String>
) : RecyclerView.Adapter<SubMenuAdapter.ChildViewHolder>() {


    lateinit var mainActivity: MainActivity
    lateinit var applicationGlobal: ApplicationGlobal


    /**
     * On click listener for child menu: closes the drawer and runs the action of the entry
     * */
    private fun onChildClick(position: Int,view: View): Unit {
        // The drawer closes before the label is checked, so every tap closes it, even on labels
        // with no action.
        drawerLayout.closeDrawer(GravityCompat.START)
        // Fails with a cast exception unless the hosting activity is a MainActivity.
        mainActivity = activity as MainActivity
        applicationGlobal = activity.applicationContext as ApplicationGlobal
        if(childMenuText[position] =="Good Morning"){
            return
        }
         if(childMenuText[position] =="Good Afternoon"){
            return
        }
         if(childMenuText[position] =="Good Evening"){
            return
        }
         if(childMenuText[position] =="Good Night"){
            return
        }
         if(childMenuText[position] =="Hi Hello"){
            return
        }
         if(childMenuText[position] =="Good Bye"){
            return
        }
         if(childMenuText[position] =="Thank You"){
            return
        }
         if(childMenuText[position] =="Sorry"){
            return
        }
       if(childMenuText[position]=="Best Quotes"){
            return
        }
       if(childMenuText[position]=="Life Quotes"){
            return
        }
       if(childMenuText[position]=="Dp Status"){
            return
        }
       if(childMenuText[position]=="Inspiration Quotes"){
            return
        }
       if(childMenuText[position]=="Love Quotes"){
            return
        }
       // Only this last if is joined to the else-if chain below, so the labels from Rate Us onward
       // are reached only when no earlier label matched.
       if(childMenuText[position]=="Break Up Quotes"){
            return
        }
        else if(childMenuText[position] =="Rate Us"){
          // Passes this app's own package name, taken from the application context.
          applicationGlobal.rateApp(activity,activity.applicationContext.packageName)
        }
        else if(childMenuText[position]=="Share App"){
            applicationGlobal.shareApp(activity)
        }
        else if(childMenuText[position]=="More App"){
            applicationGlobal.openMoreApps(activity)
        }
        else if(childMenuText[position] =="Feedback"){
            applicationGlobal.sendFeedbackEmail(activity)
        }
        else if(childMenuText[position]=="Disclaimer"){

        }


    }

    /**
     * Return size of child menu data
     * */
    override fun getItemCount(): Int {
        // The count comes from the text array alone.
        return childMenuText.size
    }

    /**
     * Bind child menu text and image to the view
     * @param [position] position for the view
     * */
    override fun onBindViewHolder(holder: ChildViewHolder, position: Int) {
        // If the image array is shorter, for example 5 labels and 4 images, binding position 4
        // sets the text, then throws, and the exception is logged here, so that row has no image
        // or click listener.
        try {
            holder.itemView.findViewById<TextView>(R.id.childMenuTextView).text =
                childMenuText[position]
            Glide.with(activity).load(childMenuImage[position])
                .thumbnail(Glide.with(activity).load(R.drawable.placholder))

                .into(holder.itemView.findViewById<AppCompatImageView>(R.id.childMenuImageView))

            // The listener captures the position it was bound with.
            holder.itemView.setOnClickListener {
                onChildClick(position,it)
            }

        } catch (e: Exception) {
            Log.d("Tag", "Data" + e)
        }

    }
    /**
     * Create view for a child menu item
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.gif_side_menu_child_adapter_view, parent, false)
        return ChildViewHolder(view)
    }

    override fun onViewRecycled(holder: ChildViewHolder) {
        super.onViewRecycled(holder)
        holder.itemView.clearAnimation()
    }

    // Each position gets its own view type, so a recycled row is reused only for that same
    // position.
    override fun getItemViewType(position: Int): Int {
        return position
    }


    class ChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
