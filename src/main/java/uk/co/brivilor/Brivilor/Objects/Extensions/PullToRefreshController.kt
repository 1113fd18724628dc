/*
 * Handles the pull-to-refresh gesture. The object registers itself as the layout's listener when
 * constructed. When online, it starts a reload of either the home cards or new-for-you (chosen by
 * calledBy), keeps the spinner on and disables the layout. When offline, it shows a snackbar and
 * hides the spinner after 3 seconds. checkIsRefreshing is the only method here that re-enables the
 * layout, so it must be called once a reload finishes.
 */
package uk.co.brivilor.Brivilor.Objects.Extensions

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import uk.co.brivilor.Brivilor.Controller.Cards
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil
import uk.co.brivilor.Brivilor.Model.TWS
import uk.co.brivilor.Brivilor.R

class PullToRefreshController(private val swipeRefreshLayout: SwipeRefreshLayout,
                              private val calledBy: String,
                              private val view: View) : SwipeRefreshLayout.OnRefreshListener {

    init {
        swipeRefreshLayout.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        if (NetworkUtil.isConnected()) {
            if (calledBy == "Home") {
                Cards().homeCardsFromAPI(false)
            } else if (calledBy == "NewForYou") {
                TWS().newForYou(false)
            }
            swipeRefreshLayout.isRefreshing = true
            // Disabling the layout stops another pull from starting a second reload while one is
            // running.
            swipeRefreshLayout.isEnabled = false
        } else {
            NetworkUtil.showConnectionSnackbar(view, "Cannot refresh resources.")
            // The spinner is cleared after 3000 ms on the main thread. In this path the layout
            // stays enabled, so the user can pull again.
            Handler(Looper.getMainLooper()).postDelayed(Runnable { swipeRefreshLayout.isRefreshing = false }, 3000)
        }
    }

    fun settingOfColourScheme() {
        swipeRefreshLayout.setColorSchemeResources(
                R.color.brivilorBlue,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light
        )
    }

    fun checkIsRefreshing() {
        // This only acts while the spinner is showing, so it has no effect if no refresh was
        // started.
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
            swipeRefreshLayout.isEnabled = true
        }
    }
}
