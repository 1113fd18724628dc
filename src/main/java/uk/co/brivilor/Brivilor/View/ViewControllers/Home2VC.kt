package uk.co.brivilor.Brivilor.View.ViewControllers

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import uk.co.brivilor.Brivilor.R
import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager
import uk.co.brivilor.Brivilor.Controller.AsyncTaskManager
import uk.co.brivilor.Brivilor.Controller.Users
import uk.co.brivilor.Brivilor.HelperClasses.APIFunction
import uk.co.brivilor.Brivilor.HelperClasses.AnalyticsFirebase
import uk.co.brivilor.Brivilor.HelperClasses.Config
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre
import uk.co.brivilor.Brivilor.Model.TWS
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Card
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource
import uk.co.brivilor.Brivilor.Objects.Extensions.HelperFunctions
import uk.co.brivilor.Brivilor.Objects.Extensions.PullToRefreshController
import uk.co.brivilor.Brivilor.Toast.Toasty
import uk.co.brivilor.Brivilor.View.Adapters.GenericSelectionAdapter
import uk.co.brivilor.Brivilor.databinding.FragmentHome2VcBinding
import uk.co.brivilor.Brivilor.databinding.HomeCardV2Binding

class Home2VC(
) : Fragment(), GenericSelectionAdapter.OnItemClickListener {

    /**
     * Scoped to this fragment, so the same HomeViewModel (cards, firstname) is kept while the
     * fragment instance lives, across view recreation.
     */
    val viewModel: HomeViewModel by viewModels()

    lateinit var binding: FragmentHome2VcBinding
    private lateinit var cardAdapter: GenericSelectionAdapter<Card>
    private var pullToRefreshController: PullToRefreshController? = null
    private lateinit var analyticsFirebase: AnalyticsFirebase

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Config.showDebug(TAG, "onCreateView: Creating View")
        //This allows fragment to get the events posted by EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding = FragmentHome2VcBinding.inflate(inflater)

        cardAdapter = GenericSelectionAdapter(Card::class.java, this)

        setup()
        // Observers are tied to viewLifecycleOwner, so they stop with this view and are added
        // afresh each time the view is recreated.
        setupObservers()

        analyticsFirebase = AnalyticsFirebase(requireContext())
        //Log Firebase Event.
        viewModel.logFirebaseEvent(analyticsFirebase)
        return binding.root
    }

    //Lifecycle methods
    override fun onDestroy() {
        super.onDestroy()
        Config.showDebug(TAG, "onDestroy: Fragment Destroyed")
        //Cancel any running home tasks
        AsyncTaskManager.cancelAllWithFunction(APIFunction.HOME)
        //This removes the fragment from listening to the event bus
        EventBus.getDefault().unregister(this)

        //Release the pull-to-refresh controller
        pullToRefreshController = null
        toggleCards(false, arrayOf(binding.noCardsHomeRelativeLayout))

    }

    fun onConnectionReload() {

        Config.showDebug(TAG, "onConnectionReload() called")
    }

    /**
     * Handle behaviour and setup views
     */
    private fun setup() {

        initWelcomeMessage()

        //Highlight this tab in the bottom navigation
        val activity = requireActivity()
        if (activity is DefaultTabVC) {
            // The layout id is what identifies the home tab to DefaultTabVC.
            activity.selectHighlightedBotNav(R.layout.fragment_home2_vc)
        }

        if (pullToRefreshController == null) {
            pullToRefreshController = PullToRefreshController(binding.swipeContainer, "Home", binding.root)
        }

        setupSwipeToRefreshHandlerOn()

        //Configure how each card view holder is bound.
        cardAdapter.configure = { viewBinding: ViewBinding, item: Any ->
            val value = item as Card
            // The adapter must inflate HomeCardV2Binding for Card items, or this cast throws.
            val binding = viewBinding as HomeCardV2Binding

            //Fall back to the default blue if the template colour can't be parsed
            var cardColour: Int
            // parseColor throws IllegalArgumentException for unparseable text, e.g. "#1A2B3C"
            // parses but "" does not.
            try {
                cardColour = Color.parseColor(value.templateColour)
            } catch (e: Exception) {
                cardColour = ContextCompat.getColor(requireContext(), R.color.brivilorBlue)
            }

            // Lay out the card according to its template type (top or bottom aligned)
            if (value.templateType.equals("topAlignedCard", ignoreCase = true)) {
                binding.cardViewBottomAlignCard.visibility = View.GONE
                binding.cardViewTopAlignCard.visibility = View.VISIBLE
                binding.topAlignCardImageView.visibility = View.VISIBLE

                if (value.titleOfCard.isEmpty()) binding.topAlignCardTitleTv.visibility =
                    View.GONE else {
                    binding.topAlignCardTitleTv.visibility = View.VISIBLE
                    binding.topAlignCardTitleTv.text = value.titleOfCard
                }

                binding.cardViewTopAlignCardRelLay.setBackgroundColor(cardColour)


                HelperFunctions.GlideImageLoader(value.pathToImage, binding.topAlignCardImageView)
            } else if (value.templateType.equals("bottomAlignedCard", ignoreCase = true)) {
                binding.cardViewBottomAlignCard.visibility = View.VISIBLE
                binding.cardViewTopAlignCard.visibility = View.GONE
                if (value.titleOfCard.isEmpty()) binding.bottomAlignCardTitleTv.visibility =
                    View.GONE else {
                    binding.bottomAlignCardTitleTv.visibility =
                        View.VISIBLE
                    binding.bottomAlignCardTitleTv.text = value.titleOfCard
                }

                binding.cardViewBottomAlignCardRelLay.setBackgroundColor(cardColour)


                HelperFunctions.GlideImageLoader(value.pathToImage, binding.bottomAlignCardImageView)
            }

        }


            // Allowed because item changes do not change the RecyclerView's own size.
            binding.recyclerViewCard.setHasFixedSize(true)
            binding.recyclerViewCard.layoutManager = LinearLayoutManager(requireActivity())
            binding.recyclerViewCard.visibility = View.VISIBLE
            //Set the adapter
            binding.recyclerViewCard.adapter = cardAdapter

//        Submit the current card list; later updates arrive through the cardArray observer.
            cardAdapter.submitList(viewModel.cardArray.value)
        }

    private fun setupObservers() {
        viewModel.cardArray.observe(viewLifecycleOwner) { newCards ->
            Config.showDebug(TAG, "Found changes to LiveData, so updating card adapter.")
            if (newCards.size == 0) {
                Config.showDebug(TAG, "Apparently no cards, so show message")
                // At dispatch cardArray.value is newCards, so toggleCardsMessage sees the same
                // empty list.
                toggleCardsMessage()
            } else {
                Config.showDebug(TAG, "Cards exist so should update adapter")

                // the recyclerview may have been hidden, and the message shown, when there were no
                // cards, so swap them back.

                binding.recyclerViewCard.visibility = View.VISIBLE
                binding.noCardsHomeRelativeLayout.visibility = View.GONE
                cardAdapter.submitList(newCards)
            }
        }

        // LiveData hands its current value to a new observer, so if already connected, every view
        // creation calls retrieveCardData once straight away.
        NetworkUtil.connected.observe(viewLifecycleOwner) { connected ->
            if (!connected) binding.noConnectionRelLayout.visibility = View.VISIBLE
            else {
                Config.showDebug(TAG, "Internet restored, refresh cards.")
                // hide the no-connection view.
                binding.noConnectionRelLayout.visibility = View.INVISIBLE
                viewModel.retrieveCardData()
            }
        }
    }

        // if there is no object returned for the user, then we exclude their name in the greeting
        private fun initWelcomeMessage() {

            /* get the hour of the day so you can deliver an appropriate greeting */
            val time = Calendar.getInstance()
            // HOUR_OF_DAY is 0..23, so one of the three ranges always matches; else only makes the
            // when exhaustive. Hour 14 gives "Afternoon ".
            val hour = time[Calendar.HOUR_OF_DAY]

            val greeting: String = when (hour) {
                in 0..11 -> "Morning "
                in 12..17 -> "Afternoon "
                in 18..23 -> "Evening "
                else -> ""
            }

            //Check to see if there is a user and the user doesn't have "null" as their first name

            val user = Users().user(true)
            // firstname is only overwritten with a usable name, otherwise it keeps whatever the
            // view model already holds.
            if (user != null && (user.firstName != null) && !user.firstName.contains("null",
                    ignoreCase = true
                )
            ) viewModel.firstname =
                user.firstName


            // Each greeting ends in a space, so with an empty firstname at hour 9 this reads "Good
            // Morning ".
            binding.greetingHomeTv.text = "Good $greeting${viewModel.firstname}"

            binding.greetingHomeTv.setTextColor(Color.BLACK)

            /* get the date so you can have it on the page as well */
            val dateSdf = SimpleDateFormat("EEEE, d MMMM")
            // No locale is given, so weekday and month names follow the device default locale.
            val dateString = dateSdf.format(Date())
            binding.welcomeMessageTv.text = dateString
            binding.welcomeMessageTv.visibility = View.VISIBLE
            binding.welcomeMessageTv.setTextColor(Color.DKGRAY)
        }

        private fun toggleCardsMessage() {
            // A null list and an empty list both end with the no-cards message shown and the list
            // hidden.
            if (viewModel.cardArray.value != null) {
                if (viewModel.cardArray.value!!.size == 0) {
                    Config.showDebug(TAG, "Should show no cards message")
                    toggleCards(false, arrayOf(binding.recyclerViewCard))
                    toggleCards(true, arrayOf(binding.noCardsHomeRelativeLayout))
                } else {
                    Config.showDebug(TAG, "Should show content")
                    toggleCards(true, arrayOf(binding.recyclerViewCard))
                    toggleCards(false, arrayOf(binding.noCardsHomeRelativeLayout))
                }
            }
            //With no card list at all, show the no cards message as well
            if (viewModel.cardArray.value == null) {
                Config.showDebug(TAG, "Should show no cards message")
                toggleCards(false, arrayOf(binding.recyclerViewCard))
                toggleCards(true, arrayOf(binding.noCardsHomeRelativeLayout))
            }
        }

        private fun toggleCards(show: Boolean, views: Array<View>?) {
            // views must be non-null; every caller passes an array.
            for (view in views!!) {
                if (show) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            }
        }

        override fun <T> onItemClick(binding: ViewBinding, value: T) {
            // The adapter must only pass non-null Card items here.
            val card: Card = (value as Card?)!!

            //Check connection
            if (NetworkUtil.isConnected()) {
                Config.showDebug(TAG, "onClick: CARD Action type: " + card.actionType)
                analyticsFirebase.customHomeCardClicked(card.titleOfCard)

                when (card.actionType) {
                    "URL" -> {
                        LaunchScreenVC.cameFromWidgetOrPushEvent = false
                        ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.WebviewVC, WebviewVC.newInstance(card.getAction(), true))
                    }
                    "Resource" -> {
                        //highlight the resources tab, then fetch the resource whose ID is the card action.
                        LaunchScreenVC.cameFromWidgetOrPushEvent = true
                        setNavigationBarToBeSearch(binding.root)
                        Config.showDebug(TAG, "onClick: CARD Action: " + card.getAction())
                        // action must be a decimal integer string, else toInt throws
                        // NumberFormatException. No fragment is pushed here.
                        val resourceID = card.action.toInt()
                        TWS().resource(resourceID)
                    }
                    "Search" -> {
                        LaunchScreenVC.cameFromWidgetOrPushEvent = true
                        LaunchScreenVC.searchTermToSearch = (card.action)
                        setNavigationBarToBeSearch(binding.root)
                        ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.SearchControllerVC)
                    }
                }
            } else {
                NetworkUtil.showConnectionSnackbar(
                    binding.root, NetworkUtil.SnackbarMessageClass.RESOURCE.message)
            }
        }

    // Sets the resources item as highlighted in the bottom nav bar. It does so by
    // getting the main dashboard activity holding the bottom nav bar from the view's context.
    private fun setNavigationBarToBeSearch(view: View) {
        // Throws ClassCastException unless this view's context is DefaultTabVC. Item index 2 is
        // the third bottom-nav entry.
        val defaultTabVC = view.context as DefaultTabVC
        defaultTabVC.bottomNavigationView.getMenu().getItem(2).isChecked = true
        defaultTabVC.currentFragment = R.id.navigation_resources
    }

    private fun setupSwipeToRefreshHandlerOn() {
        // Does nothing while pullToRefreshController is still null.
        pullToRefreshController?.settingOfColourScheme()
    }

    /**
     * Handles events posted through the EventBus.
     *
     * @param nEvent the posted event
     */
    @Subscribe
    fun onEvent(nEvent: NotificationEvent) {

        //If API does not return any cards, update which views are shown
        if (nEvent.neName.name.equals(NotificationCentre.Name.noCardsFromAPI.name, ignoreCase = true)) {
            Config.showDebug(TAG, "In noCardsFromAPI")
            toggleCardsMessage()
            pullToRefreshController?.checkIsRefreshing()
        }

        //Event when cards have been retrieved from API (an error reply posts it with a null object)
        if (nEvent.neName.name.equals(NotificationCentre.Name.cardsReceived.name, ignoreCase = true)) {
            pullToRefreshController?.checkIsRefreshing()
        }
        if ((nEvent.neName.name.equals(NotificationCentre.Name.cardsReceived.name, ignoreCase = true)
                    && nEvent.`object` != null)) {
            // Unchecked cast; a payload that is not a list of Card fails only when the elements
            // are used.
            val cards = nEvent.`object` as MutableList<Card>
            // Setting the value triggers the cardArray observer, which updates the adapter.
            viewModel.cardArray.value = cards
            Config.showDebug(TAG, "onEvent: CARDS Updated From API")
        }

        /**
         * Shows a confirmation toast once a resource has been saved.
         */
        if (nEvent.neName.name.equals(NotificationCentre.Name.savedForLaterResult.name, ignoreCase = true)) {
            val customFont: Typeface? = ResourcesCompat.getFont(requireActivity(), R.font.brivilor_bold)

            // Change text size requires config
            Toasty.Config.getInstance().setTextSize(15).apply()

            // Throws if the brivilor_bold font cannot be loaded.
            Toasty.Config
                .getInstance()
                .setToastTypeface(customFont!!)
                .apply();
            Toasty.success(requireActivity(), viewModel.resourceSavedMessage).show()
        }

        if (nEvent.neName.name.equals(NotificationCentre.Name.resourceUpdated.name, ignoreCase = true)) {
            // resourceUpdated must carry a non-null Resource.
            val newResource: Resource = (nEvent.`object` as Resource?)!!
            ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.ResourceVC,
                ResourceVC(newResource))
        }
    }


    companion object {
        /**
         * The full class name is used as the log tag.
         */
        private const val TAG = "uk.co.brivilor.Brivilor.View.ViewControllers.Home2VC"
    }
}
