/*
 * Logs out through a new Users instance when any dialog button is pressed, since the button index
 * is ignored.
 */
package uk.co.brivilor.Brivilor.View.Adapters

import android.content.DialogInterface

import uk.co.brivilor.Brivilor.Controller.Users

internal object LogOutClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        Users().logOut()
    }
}
