/*
 * Opens the detail screen for one Resource when its view is tapped. With a network connection it
 * logs the resource ID and pushes a ResourceVC built from that resource; without one it leaves the
 * screen as it is and shows a snackbar on the tapped view.
 */
package uk.co.brivilor.Brivilor.View.Adapters

import android.view.View

import uk.co.brivilor.Brivilor.Controller.ActiveFragmentManager
import uk.co.brivilor.Brivilor.HelperClasses.Config
import uk.co.brivilor.Brivilor.HelperClasses.NetworkUtil
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource
import uk.co.brivilor.Brivilor.View.ViewControllers.DefaultTabVC
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVC

internal class ResourceClickListener (private val resource: Resource) : View.OnClickListener{
    override fun onClick(view: View) {
        if (NetworkUtil.isConnected()) {
            // The debug line is logged under HomeCustomAdapter's tag.
            Config.showDebug(HomeCustomAdapter.TAG, "onClick: Home Card clicked with resource ID: ${resource.id}")
            ActiveFragmentManager.pushFragment(DefaultTabVC.FragmentClass.ResourceVC, ResourceVC(resource))
        } else {
            val message = NetworkUtil.SnackbarMessageClass.RESOURCE.message
            NetworkUtil.showConnectionSnackbar(view, message)
        }
    }
}
