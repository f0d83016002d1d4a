/*
 * Builds a collapsible side menu for a navigation drawer, where each parent row shows a title and
 * a remote icon loaded with Glide, and tapping a row opens a nested RecyclerView filled by a
 * SubMenuAdapter. onBindViewHolder draws every row in its inactive, collapsed look and routes
 * clicks to onItemClick. onItemClick keeps at most one row expanded: it collapses the last one
 * through the view references cached in title, ivlist, subList and ivSideMenuMainViewImageTemp,
 * then caches the tapped row's views, shows its active icon and color, and passes the matching
 * subtitle and icon arrays to subItem. selectedPosition and expanded carry this state from one tap
 * to the next.
 */
package app.sidemenu

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.romanticgifstickers.R

/**
 * The activity is the context for Glide loads and color lookups and is passed on to each
 * SubMenuAdapter. The drawer is closed from onItemClick and handed to the SubMenuAdapter as well.
 */
class GifSideMenuAdapter(private val activity: Activity, private val drawerLayout: DrawerLayout) : RecyclerView.Adapter<GifSideMenuAdapter.ItemViewHolder>() {

    /**
     * Starts false and is set to true on the first tap that expands a row. Nothing sets it back,
     * so from then on every tap on a different row first collapses the cached one.
     */
    private var expanded:Boolean=false
    /**
     * These three hold views from the currently expanded row's holder. They are assigned in
     * onItemClick and read on the next expanding tap, with a non-null assertion, to undo that
     * row's expanded look.
     */
    private var subList: RecyclerView? = null
    private var title: TextView? = null
    private var ivlist: ImageView? = null
    /**
     * Holds the main icon view of the expanded row, so that the inactive icon can be loaded back
     * into it when another row takes over.
     */
    lateinit var ivSideMenuMainViewImageTemp: ImageView

    /**
     * Holds no view references of its own. Every view is looked up with findViewById on itemView
     * each time it is used.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Indexed by the bind-time position passed to onItemClick, which loads the entry for the row
     * being expanded. It runs in the same row order as inactiveIconUrls.
     */
    private val activeIconUrls = arrayOf(

        "http://www.media-host.example/appData/Account/GCS/SideMenuCommon/communicate_active.png",
    "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/home_active.png",
    "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/daily_active.png",
    "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/valentine_active.png",
    "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/quote_active.png",
    "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/special_active.png",
    "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/valentine_week_active.png",
    "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/national_active.png",
    "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/hindu_active.png",
    "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/muslim_active.png",
    "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/christ_active.png",
    "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/jewesh_active.png")

    /**
     * Read in onBindViewHolder for the bound position and in onItemClick for the old
     * selectedPosition when that row is collapsed.
     */
    private val inactiveIconUrls= arrayOf(

        "http://www.media-host.example/appData/Account/GCS/SideMenuCommon/communicate_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/home_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/daily_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/valentine_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/quote_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/special_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/valentine_week_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/national_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/hindu_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/muslim_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/christ_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/jewesh_inactive.png")

    /**
     * Its size is the adapter's item count, so the list has one row at position 0. Only the 0
     * branch of the when in onItemClick, and only entry 0 of the two parent icon arrays, are
     * reached through this adapter.
     */
    private val mainTitles = arrayOf(
            "Communicate"
    )

    /**
     * Passed with greetingIconUrls to subItem for adapter position 1. SubMenuAdapter receives the
     * two arrays side by side.
     */
    private val SubtitlesGreeting = arrayOf(
            "Good Morning",
            "Good Afternoon",
            "Good Evening",
            "Good Night",
            "Hi Hello",
            "Good Bye",
            "Thank You",
            "Sorry"
    )

    private val greetingIconUrls= arrayOf(
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/morning_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/afternoon_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/evening_inacitve.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/night_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/hi_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/bye_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/thankyou_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/sorry_inactive.png")

    /**
     * Passed with romanticIconUrls to subItem for adapter position 2.
     */
    private val SubtitleRomantic = arrayOf(
            "Romantic",
            "Love You",
            "Keep In Touch",
            "I am sorry",
            "Miss You"

    )

    private val romanticIconUrls= arrayOf(
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/romantic_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/love_you_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/touch_inactiv.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/night_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/sorry_love_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/miss_inacttive.png")


    /**
     * Passed with quoteIconUrls to subItem for adapter position 3.
     */
    private val SubtitlesQuotes = arrayOf(
            "Best Quotes",
            "Life Quotes",
            "Dp Status",
            "Inspiration Quotes",
            "Love Quotes",
            "Break Up Quotes"
    )

    private val quoteIconUrls= arrayOf(
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/bestquote_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/life_quote_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/status_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/inspiration_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/love_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/break_quote_inactive.png")


    /**
     * Passed with wishIconUrls to subItem for adapter position 4.
     */
    private val SubtitlesSpecial = arrayOf(
            "Best Of Luck",
            "Congratulation",
            "Get Well Soon",
            "Happy Weekend",
            "Sweet Rainy Season"
    )

    private val wishIconUrls= arrayOf(
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/luck_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/congrats_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/getwellsoon_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/weekend_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/rainy_inactive.png")


    /**
     * Passed with valentineIconUrls to subItem for adapter position 5.
     */
    private val SubtitlesValentinesDays = arrayOf(
            "Rose Day",
            "Propose Day",
            "Chocolate Day",
            "Teddy Day",
            "Promise Day",
            "Hug Day",
            "Kiss Day",
            "Valentine Day",
            "Antivalentine Day"
    )

    private val valentineIconUrls= arrayOf(
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/rose_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/propose_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/chocolate_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/teddy_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/promise_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/hug_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/kiss_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/valentine_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/anti_valentine_inactive.png")


    /**
     * Passed with nationalIconUrls to subItem for adapter position 6.
     */
    private val SubtitlesNational = arrayOf(
            "Republic Day",
            "Gandhi Jayanti",
            "Independence Day"
    )

    private val nationalIconUrls= arrayOf(
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/republic_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/gandhi_inative.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/independence_inactive.png")

    /**
     * Passed with festivalIconUrls to subItem for adapter position 7.
     */
    private val SubtitlesFestivals = arrayOf(
            "Hanuman Jayanti",
            "Ram Navmi",
            "Makar Sankranti",
            "Pongal",
            "Gudi padwa",
            "Diwali Rangoli",
            "Dussehra",
            "Navaratri",
            "Happy Onam",
            "Maha Shivratri",
            "Raksha Bandhan",
            "Happy Dhanteras",
            "Ganesh Chaturthi",
            "Mahavir Jayanti",
            "Vasant Panchmi",
            "Happy Holi"
    )

    private val festivalIconUrls= arrayOf(
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/hanuman_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/ramnavami_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/shankranti_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/pongal_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/gudi_padwa_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/diwali_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/dushera_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/navratri_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/onam_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/shivratri_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/rakhi_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/dhanteras_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/ganesh_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/mahavir_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/basant_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/holi_inactive.png")

    /**
     * Passed with religiousIconUrls to subItem for adapter position 8.
     */
    private val SubtitlesReligious = arrayOf(
            "Milad un Nabi",
            "Happy Ramadan",
            "Eid Ul Adha",
            "Eid"
    )

    private val religiousIconUrls= arrayOf(
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/milad_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/ramdan_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/eidul_adha_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/eid_inactive.png")

    /**
     * Passed with christianIconUrls to subItem for adapter position 9.
     */
    private val SubtitlesChristian = arrayOf(
            "Palm Sunday",
            "Boxing Day",
            "Thanks Giving Day",
            "Happy Easter",
            "St. Nicholas Day",
            "St. George's Day",
            "Epiphany",
            "St. Andrew's Day",
            "Good Friday",
            "St. Patricks Day",
            "St. David Day"
    )

    private val christianIconUrls= arrayOf(
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/palm_sunday_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/boxing_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/thanks_inacitve.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/easter_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/nicholas_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/george_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/epiphany_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/andrews_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/friday_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/patrick_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/patrick_inactive.png")

    /**
     * Passed with jewishIconUrls to subItem for adapter position 10.
     */
    private val SubtitlesJewish = arrayOf(
            "Happy Purim",
            "Tu Bishvat",
            "Shemini Atzeret",
            "Pass over",
            "Yomkipper",
            "Rosh Hashanah",
            "Sukkot",
            "Hanukkah",
            "Shavuot"
            )

    private val jewishIconUrls= arrayOf(
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/purim_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/bishavat_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/atrezet_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/passover_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/yommkipper_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/roshashanaah_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/sukkot_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/hannukkah_inactive.png",
        "http://www.media-host.example/2021/Account/GCS/SideMenuCommon/shavout_inactive.png")

    /**
     * Used for both position 0 and position 11, each time together with shareIconUrls.
     */
    private val SubtitlesCommunicate = arrayOf(
            "Rate Us",
            "Share App",
            "More App",
            "Feedback"
    )

    private val shareIconUrls= arrayOf(
        "http://www.media-host.example/appData/Account/GCS/SideMenuCommon/share_inactive.png",
        "http://www.media-host.example/appData/Account/GCS/SideMenuCommon/share_inactive.png",
        "http://www.media-host.example/appData/Account/GCS/SideMenuCommon/more_inactive.png",
        "http://www.media-host.example/appData/Account/GCS/SideMenuCommon/feedback_inactive.png")


    /**
     * A value of -1 means no row has been expanded yet. No real adapter position equals -1, so the
     * first tap on any row always takes the expand branch of onItemClick.
     */
    private var selectedPosition = -1


    /**
     * Switches the row's expand icon to a minus sign, makes the nested list visible and sets a new
     * SubMenuAdapter built from the given arrays. onItemClick calls it only after giving the
     * nested list a fresh LinearLayoutManager. The view cache size equals the number of subtitles,
     * so off-screen child views are kept up to that count rather than rebound.
     */
    private fun subItem( holder: ItemViewHolder,subList:Array<String>,icon:Array<String>) {
       // Any exception in these steps is caught and logged at debug level. The steps after the
       // failing one are skipped, so the row can end up only partly expanded.
       try{
               holder.itemView.findViewById<AppCompatImageView>(R.id.ivSideMenuExpandIcon).setImageResource(R.drawable.ic_baseline_remove_24)
               holder.itemView.findViewById<RecyclerView>(R.id.rvSideMenuSubList).setVisibility(View.VISIBLE)
               holder.itemView.findViewById<RecyclerView>(R.id.rvSideMenuSubList).setItemViewCacheSize(subList.size)
               // A new adapter is built on every expansion. It gets the same activity and drawer
               // as this adapter.
               val adapter=SubMenuAdapter(activity,drawerLayout,subList,icon)
               holder.itemView.findViewById<RecyclerView>(R.id.rvSideMenuSubList)!!.setAdapter(adapter)
       }
        catch (e:Exception){
            Log.d("Tag", "Data" + e)
        }


    }
    /**
     * The viewType argument is ignored, so every row inflates the same layout. It is inflated
     * without attaching, because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int ): ItemViewHolder { // create new views
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gif_side_menu_parent_adapter_view, parent, false)
        return ItemViewHolder(view)
    }



    /**
     * A tap on the row that is already selected never collapses it: for position 0 it closes the
     * drawer, and for any other position it does nothing. Example: the first tap on row 0 finds
     * selectedPosition -1 and expanded false, so it skips the collapse and expands row 0. A second
     * tap on row 0 then matches selectedPosition 0 and closes the drawer. The parameter i is used
     * only to pick the active icon URL.
     */
    private fun onItemClick(holder: ItemViewHolder, i: Int,view:View){
        // The live adapter position is compared here, not the bind-time i, so the match follows
        // the holder's current place in the list.
        if(selectedPosition==holder.adapterPosition){
            if(selectedPosition==0){
                drawerLayout.closeDrawer(GravityCompat.START)
            }
        }
        else{
            // Collapse the previously expanded parent
            if(expanded)
            {
                // Undoes the old row's expanded look: inactive color, inactive icon, plus sign and
                // a hidden nested list. It has to run before selectedPosition is reassigned below,
                // because inactiveIconUrls is indexed by the old value here.
                title!!.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.parent_text_color_inactive))
                Glide.with(activity).load(inactiveIconUrls[selectedPosition]).thumbnail(Glide.with(activity).load(R.drawable.placholder)).into(ivSideMenuMainViewImageTemp)
                ivlist!!.setImageResource(R.drawable.ic_baseline_add_24)
                subList!!.setVisibility(View.GONE)
            }
            // Set before the views are cached. The next tap on a different row relies on both the
            // flag and the cached views.
            expanded = true

            // The tapped row's views are cached now, so the following expanding tap can collapse
            // this row without finding its holder again.
            title=holder.itemView.findViewById<TextView>(R.id.tvSideMenuMainViewTitle)
            ivlist=holder.itemView.findViewById<AppCompatImageView>(R.id.ivSideMenuExpandIcon)
            subList=holder.itemView.findViewById<RecyclerView>(R.id.rvSideMenuSubList)
            // Stored in the lateinit field. The collapse above reads it only when expanded is true,
            // and that happens only after this assignment has run once.
            ivSideMenuMainViewImageTemp=holder.itemView.findViewById<AppCompatImageView>(R.id.ivSideMenuMainViewImage)

            // Recorded before the when block, which branches on the same adapterPosition.
            selectedPosition = holder.adapterPosition
            // The placeholder drawable is loaded as a thumbnail request and shows until the remote
            // active icon arrives.
            Glide.with(activity).load(activeIconUrls[i]).thumbnail(Glide.with(activity).load(R.drawable.placholder)).into(holder.itemView.findViewById<AppCompatImageView>(R.id.ivSideMenuMainViewImage))
            holder.itemView.findViewById<TextView>(R.id.tvSideMenuMainViewTitle).setTextColor(ContextCompat.getColor(activity.applicationContext,R.color.parent_text_color_active))
            // Detaches any child views the nested list still holds before its layout manager and
            // adapter are replaced.
            holder.itemView.findViewById<RecyclerView>(R.id.rvSideMenuSubList).removeAllViews()
            // A vertical, non-reversed layout manager is set on every expansion. The nested list
            // needs one to lay out the items from the adapter that subItem installs.
            holder.itemView.findViewById<RecyclerView>(R.id.rvSideMenuSubList)!!.setLayoutManager(LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false))
            // Chooses the subtitle and icon arrays by adapter position. Positions 0 and 11 both
            // get the Communicate arrays. Any other position falls to the empty else, so no sub
            // adapter is set and the expand icon stays a plus sign.
            when (holder.adapterPosition) {

                // Communicate Parent
                0-> subItem(holder,SubtitlesCommunicate,shareIconUrls)

                // Greeting Parent
                1-> subItem(holder,SubtitlesGreeting,greetingIconUrls)

                // Romantic Parent
                2->  subItem(holder,SubtitleRomantic,romanticIconUrls)

                // Quotes Parent
                3-> subItem(holder,SubtitlesQuotes,quoteIconUrls)

                // Special Parent
                4-> subItem(holder,SubtitlesSpecial,wishIconUrls)

                // Valentine Parent
                5-> subItem(holder,SubtitlesValentinesDays,valentineIconUrls)

                // National Parent
                6-> subItem(holder,SubtitlesNational,nationalIconUrls)

                // Festivals Parent
                7-> subItem(holder,SubtitlesFestivals,festivalIconUrls)

                // Religious Parent
                8-> subItem(holder,SubtitlesReligious,religiousIconUrls)

                // Christian Parent
                9-> subItem(holder,SubtitlesChristian,christianIconUrls)

                // Jewish Parent
                10-> subItem(holder,SubtitlesJewish,jewishIconUrls)

                // Share Parent
                11-> subItem(holder,SubtitlesCommunicate,shareIconUrls)
                else -> {

                }

            }
    }

    }

    /**
     * Always equals mainTitles.size, which is 1 for the array as declared.
     */
    override fun getItemCount(): Int {
        return mainTitles.size
    }


    /**
     * Resets every bound row to the collapsed look: title text, inactive color, inactive icon with
     * placeholder thumbnail, and a plus sign. It never reads selectedPosition, so the look after
     * binding does not depend on which row was tapped.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Any exception during binding is logged at debug level and the rest of the bind is
        // skipped, which includes attaching the click listener.
        try{

                // The position is always below mainTitles.size, because RecyclerView only binds
                // positions under getItemCount.
                holder.itemView.findViewById<TextView>(R.id.tvSideMenuMainViewTitle).text = mainTitles[position]
                holder.itemView.findViewById<TextView>(R.id.tvSideMenuMainViewTitle).setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.parent_text_color_inactive))
                Glide.with(activity).load(inactiveIconUrls[position]).thumbnail(Glide.with(activity).load(R.drawable.placholder)).into(
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivSideMenuMainViewImage)
                )
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivSideMenuExpandIcon).setImageResource(R.drawable.ic_baseline_add_24)

                // The position captured at bind time is passed on and used to index
                // activeIconUrls. holder.adapterPosition is what is compared against selectedPosition.
                holder.itemView.setOnClickListener {
                    onItemClick(holder,position,it)
                }

        }
        catch (e:Exception){
            Log.d("Tag", "Data" + e)
        }
    }

    /**
     * Stops any animation still running on the row before the holder goes back to the pool.
     */
    override fun onViewRecycled(holder: ItemViewHolder) {
        super.onViewRecycled(holder)
        holder.itemView.clearAnimation()

    }

    /**
     * Returning the position makes every row its own view type. RecyclerView keeps recycled
     * holders per view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}
