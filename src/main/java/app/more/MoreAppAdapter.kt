/*
 * Shows a list of MoreApp entries, each row with a background image, a name and one action button.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it from items[position], looking
 * up each view by its ResourceIds constant on every bind. Installed apps get a green "Open App"
 * label, and others get a pulsing "Download Now" label. A click on the button either launches the
 * installed package through the package manager or hands the package name and activity to
 * appGlobal.rateApp.
 */
package app.more

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvolia.common.ApplicationGlobal
import com.romanticgifstickers.R
import app.model.MoreApp
import ids.ResourceIds

class MoreAppAdapter(
        private val items: List<MoreApp>,
        private val activity: Activity,
        private val appGlobal: ApplicationGlobal
) : RecyclerView.Adapter<MoreAppAdapter.MoreAppViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MoreAppViewHolder, position: Int) {
        //Load image
        activity.run {
            // The placeholder drawable shows as a thumbnail until the item's backgroundImage has
            // loaded into the row's image view.
            Glide.with(this)
                    .load(items[position].backgroundImage)
                    .thumbnail(Glide.with(activity).load(R.drawable.placholder))
                    .into(holder.itemView.findViewById<ImageView>(ResourceIds.appImage))

        }
        holder.itemView.findViewById<TextView>(ResourceIds.appNameText).text = items[position].appName
        if (items[position].isExistOnDevice) {
            holder.itemView.findViewById<AppCompatButton>(ResourceIds.actionButton).text = "Open App"
            holder.itemView.findViewById<AppCompatButton>(ResourceIds.actionButton).setTextColor(Color.GREEN)
        } else {
            holder.itemView.findViewById<AppCompatButton>(ResourceIds.actionButton).text = "Download Now"
            // The alpha runs from 0 to 1 over 1000 ms after a 20 ms offset, then plays in reverse
            // and repeats forever, so the label keeps fading in and out.
            var animation = AlphaAnimation(0.0f, 1.0f)
// duration - one second
            animation.duration = 1000
// Set the animation to repeat
            animation.startOffset = 20
            animation.repeatMode = Animation.REVERSE;
            animation.repeatCount = Animation.INFINITE;
            holder.itemView.findViewById<AppCompatButton>(ResourceIds.actionButton).startAnimation(animation)

        }
        // The listener reads isExistOnDevice again on click, so it follows the item's current value
        // rather than the one at bind time.
        holder.itemView.findViewById<AppCompatButton>(ResourceIds.actionButton).setOnClickListener {
            if (items[position].isExistOnDevice) {
                // getLaunchIntentForPackage returns null when the package has no launch activity,
                // and then nothing is started.
                val launchIntent = activity.packageManager.getLaunchIntentForPackage(items[position].packageName)
                launchIntent?.let { activity.startActivity(it) }
            } else {
                appGlobal.rateApp(activity, items[position].packageName)
            }

        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreAppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.more_app_view, parent, false)
        return MoreAppViewHolder(view)
    }

    /**
     * Returning the position gives every row its own view type, so a holder built for one position
     * is only reused for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class MoreAppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


}
