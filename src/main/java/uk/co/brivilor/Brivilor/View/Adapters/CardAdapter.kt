/*
 * Binds a list of Card records into home-card rows that show either a top-aligned or a
 * bottom-aligned layout, tinted with the card's template colour and with its image loaded through
 * HelperFunctions. Each bind builds a click listener. When the network is connected, it logs
 * analytics and routes by actionType: URL opens a web view fragment, while Resource and Search set
 * LaunchScreenVC flags and mark the search tab in the hosting DefaultTabVC before loading a
 * resource or opening the search screen. Without a connection, a snackbar is shown instead.
 */
package uk.co.brivilor.Brivilor.View.Adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager
import uk.co.brivilor.Brivilor.HelperClasses.AnalyticsFirebase
import uk.co.brivilor.Brivilor.HelperClasses.Config
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil
import uk.co.brivilor.Brivilor.Model.TWS
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Card
import uk.co.brivilor.Brivilor.Objects.Extensions.HelperFunctions
import uk.co.brivilor.Brivilor.R
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC
import uk.co.brivilor.Brivilor.View.ViewControllers.LaunchScreenVC
import uk.co.brivilor.Brivilor.View.ViewControllers.WebviewVC

/**
 * context supplies the fallback colour in onBindViewHolder and builds the analytics helper when
 * the adapter is constructed.
 */
class CardAdapter(
    var context: Context
) : ListAdapter<Card, CardAdapter.CardViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val TAG = "CardAdapter"

        // Cards are never treated as the same, so every submitted list rebinds all items
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<Card> =
            object : DiffUtil.ItemCallback<Card>() {
                override fun areItemsTheSame(oldItem: Card, newItem: Card) : Boolean = false
                override fun areContentsTheSame(oldItem: Card, newItem: Card) : Boolean = false
            }
    }

    /**
     * One field, reassigned on every bind; each holder keeps the listener instance set during its
     * own bind, so the field itself only ever refers to the most recent one.
     */
    private lateinit var cardClickListener : View.OnClickListener

    private var analyticsFirebase: AnalyticsFirebase = AnalyticsFirebase(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.home_card_v2, parent, false)
        return CardViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = getItem(position)

        // Falls back to brivilorBlue when templateColour cannot be parsed, since any exception from
        // parseColor is caught.
        var color : Int = try {
            Color.parseColor(card.templateColour)
        } catch (e: Exception) {
            ContextCompat.getColor(context, R.color.brivilorBlue)
        }

        // The match ignores case, so "TopAlignedCard" takes this branch; a templateType matching
        // neither branch leaves visibility, title and image as the holder's previous bind set
        // them.
        if (card.templateType.equals("topAlignedCard", true)) {
            holder.bottom_align_cardView.visibility = View.GONE
            holder.top_align_cardView.visibility = View.VISIBLE
            holder.top_align_card_title_tv.text = card.titleOfCard
            holder.top_align_cardView_rel_lay.setBackgroundColor(color)
            HelperFunctions.GlideImageLoader(card.pathToImage,holder.top_align_ImageView)
        } else if (card.templateType.equals("bottomAlignedCard", true)) {
            holder.bottom_align_cardView.visibility = View.VISIBLE
            holder.top_align_cardView.visibility = View.GONE
            holder.bottom_align_card_title_tv.text = card.titleOfCard
            holder.bottom_align_cardView_rel_lay.setBackgroundColor(color)
            HelperFunctions.GlideImageLoader(card.pathToImage, holder.bottom_align_ImageView)
        }

        // The lambda captures this bind's card, so a tap always acts on the item bound to that
        // holder at the time.
        cardClickListener = View.OnClickListener { view ->
            if (NetworkUtil.isConnected()) {
                Config.showDebug(TAG, "onClick: CARD Action type: ${card.actionType}")
                analyticsFirebase.customHomeCardClicked(card.titleOfCard)

                // A null actionType does nothing after the log and analytics call, and an
                // unrecognised value matches no branch.
                card.actionType?.let { actionType ->
                    when (actionType) {
                        "URL" -> {
                            // URL clears the flag and hands card.action to WebviewVC.newInstance
                            // together with true.
                            LaunchScreenVC.cameFromWidgetOrPushEvent = false
                            //GO TO WEBVIEW
                            ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.WebviewVC, WebviewVC.newInstance(card.action,true))
                        }

                        "Resource" -> {
                            LaunchScreenVC.cameFromWidgetOrPushEvent = true
                            //Load Resource
                            setNavigationBarToBeSearch(view)

                            Config.showDebug(TAG, "onClick: CARD Action: ${card.action}")
                            // Resource treats action as a numeric id, for example "42" becomes 42
                            // for TWS().resource.
                            val resId = card.action.toInt()
                            TWS().resource(resId)
                        }

                        "Search" -> {
                            // Search stores action as the pending search term before the search
                            // fragment is pushed, so that screen can read it.
                            LaunchScreenVC.cameFromWidgetOrPushEvent = true
                            LaunchScreenVC.searchTermToSearch = card.action
                            setNavigationBarToBeSearch(view)
                            ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.SearchControllerVC)
                        }
                    }
                }
            } else {
                NetworkUtil.showConnectionSnackbar(
                    view, NetworkUtil.SnackbarMessageClass.RESOURCE.message
                )
            }
        }

        // Both card views get the same listener because only the visible one can be tapped.
        holder.top_align_cardView.setOnClickListener(cardClickListener)
        holder.bottom_align_cardView.setOnClickListener(cardClickListener)
    }

    override fun onViewRecycled(holder: CardViewHolder) {
        super.onViewRecycled(holder)
        // Clears Glide loads on the currently active fragment's view rather than on this holder's
        // image views.
        HelperFunctions.GlideClear(ActiveFragmentManager.getCurrentActiveFragment().view)
    }

    /**
     * Requires the tapped view's context to be a DefaultTabVC; checks bottom-navigation item index
     * 2 and records navigation_resources as the current fragment.
     */
    private fun setNavigationBarToBeSearch(view: View) {
        (view.context as DefaultTabVC).bottomNavigationView.menu.getItem(2).isChecked = true
        (view.context as DefaultTabVC).currentFragment = R.id.navigation_resources
    }

    /**
     * Looks up the views of both layouts once, when the holder is created, so binds only toggle
     * visibility and fill content.
     */
    class CardViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var top_align_cardView_rel_lay: RelativeLayout = v.findViewById(R.id.cardView_topAlignCard_Rel_Lay)
        var top_align_cardView: CardView = v.findViewById(R.id.cardView_topAlignCard)
        var top_align_ImageView: ImageView = v.findViewById(R.id.top_align_card_ImageView)
        var top_align_card_title_tv: TextView = v.findViewById(R.id.top_align_card_title_tv)

        var bottom_align_cardView_rel_lay: RelativeLayout = v.findViewById(R.id.cardView_bottomAlignCard_Rel_lay)
        var bottom_align_cardView: CardView = v.findViewById(R.id.cardView_bottomAlignCard)
        var bottom_align_ImageView: ImageView = v.findViewById(R.id.bottom_align_card_ImageView)
        var bottom_align_card_title_tv: TextView = v.findViewById(R.id.bottom_align_card_title_tv)
    }

    /**
     * Exposes the item at a position to callers outside the adapter.
     */
    fun getCardAt(position: Int) : Card {
        return getItem(position)
    }
}
