/*
 * Lists text snippets as rows that can be shared and, when showMenu is set, searched on the web.
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the string, the activity and
 * showMenu to TextViewHolder.bind before it plays a scale-in animation on the row. bind wires the
 * share button to a text/plain chooser. With showMenu, bind also shows a search button that opens
 * a web search for the text. Exceptions during binding are caught and logged under the tag "Tag".
 */
package app.text

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.romanticgifstickers.R
import ids.ResourceIds

class TextCollectionAdapter(
        private val items: ArrayList<String>?, private val activity: Activity, var showMenu: Boolean
) : RecyclerView.Adapter<TextCollectionAdapter.TextViewHolder>() {

    override fun getItemCount(): Int {
        // The list must be non-null, since the !! throws NullPointerException otherwise.
        return items!!.size
    }

    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        try {
            holder.bind(items!![position], activity, position, showMenu)
            animateIn(holder.itemView)
        } catch (exception: Exception) {
            Log.d("Tag", "Data$exception")
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.expandble_listview_message_childview, parent, false)
        return TextViewHolder(view)
    }

    /**
     * Each position is its own view type, so holders are not shared between positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    private fun animateIn(view: View) {
        // Scales X and Y from 0 to full size around the view's center (0.5 of its own width and
        // height) over 1000 ms. This runs on every bind, including rebinds while scrolling.
        val scaleIn = ScaleAnimation(0F, 1F, 0F, 1F, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f)
        scaleIn.duration = 1000
        view.startAnimation(scaleIn)
    }

    class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(text: String, activity: Activity, position: Int, showMenu: Boolean) {
            try {
                itemView.findViewById<AppCompatTextView>(ResourceIds.userText).setText(text)
                itemView.findViewById<AppCompatTextView>(ResourceIds.shareButton).setOnClickListener {

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text)
                    activity.startActivity(Intent.createChooser(shareIntent, "Share With:"))
                }
                if (showMenu) {
                    itemView.findViewById<AppCompatImageView>(ResourceIds.searchButton).visibility = View.VISIBLE
                    itemView.findViewById<AppCompatImageView>(ResourceIds.searchButton).setOnClickListener { v ->
                        try {
                            // Uri.encode escapes the text for the q parameter, so that, for
                            // example, spaces become %20. Any failure to start the activity is
                            // swallowed by the empty catch.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.co.in/search?q=${Uri.encode(text)}"))
                            activity.startActivity(intent)
                        } catch (e: Exception) {
                        }
                    }
                }
            } catch (e: Exception) {
                Log.d("Tag", "Data$e")
            }
        }


    }
}
