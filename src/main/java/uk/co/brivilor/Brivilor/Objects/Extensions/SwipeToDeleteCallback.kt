/*
 * Lets RecyclerView rows be swiped left while a coloured strip is drawn behind the moving row. A
 * caller first picks the active screen with setCurrentView, which also picks the strip colour,
 * then records adapter positions with addSavedResource. getMovementFlags returns 0 for any
 * recorded position of the current screen, so those rows cannot be swiped, and clearArrayFor
 * empties one screen's list. currentView and the per-screen lists are shared state, so each record
 * lands in whichever screen was set last. Subclasses supply onSwiped.
 */
package uk.co.brivilor.Brivilor.Objects.Extensions

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import uk.co.brivilor.Brivilor.HelperClasses.Config
import uk.co.brivilor.Brivilor.R

/**
 * The super constructor gets 0 drag directions and LEFT as the only swipe direction, so rows can
 * only be swiped toward the left and never dragged.
 */
abstract class SwipeToDeleteCallback(context: Context) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {


    //When Creating A New View Controller That Needs A Swipe To Delete Option
    //The Controller Name Must Be Added To ViewController Extension
    //Add the Controller Name To If Statements And The getMovementFlags Functions Setting
    //up another Var for the np rows and referencing the array in the enum

    internal var currentView : ViewController? = null
    /**
     * Tag passed to Config.showDebug for every log line from this class.
     */
    private val TAG = "SwipeToDeleteCallback"

    /**
     * Loaded once per callback; if the drawable is not found this is null, and both sizes below
     * are then null too.
     */
    private val deleteIcon = ContextCompat.getDrawable(context, R.drawable.savewhite)
    private val intrinsicWidth = deleteIcon?.intrinsicWidth
    private val intrinsicHeight = deleteIcon?.intrinsicHeight
    /**
     * One drawable reused on every swipe frame, recoloured and given new bounds each time instead
     * of being created per draw.
     */
    private val background = ColorDrawable()
    /**
     * Default blue strip colour; setCurrentView may replace it.
     */
    private var backgroundColor = Color.parseColor("#24A6FA")
    /**
     * The CLEAR transfer mode makes drawRect erase pixels to transparent instead of painting them.
     */
    private val clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    //row positions to NOT respond to a move event.
    var homeRows : MutableList<Int> = mutableListOf()
    /**
     * Each list holds adapter positions for one screen only. Downloads has no list, so nothing is
     * recorded or blocked while it is current.
     */
    var browseRows : MutableList<Int> = mutableListOf()
    var newForYouRows : MutableList<Int> = mutableListOf()
    var historyRows : MutableList<Int> = mutableListOf()
    var savedForLaterRows : MutableList<Int> = mutableListOf()
    var recommendedResourcesRows : MutableList<Int> = mutableListOf()
    var searchResultsRows : MutableList<Int> = mutableListOf()

    /**
     * Empties only the list for the given view and leaves the other screens' positions in place;
     * Downloads falls into the empty else branch.
     */
    fun clearArrayFor(view: ViewController) {

        when (view) {
            ViewController.Home -> homeRows.clear()
            ViewController.Browse -> browseRows.clear()
            ViewController.NewForYou -> newForYouRows.clear()
            ViewController.UserHistory -> historyRows.clear()
            ViewController.SavedForLater -> savedForLaterRows.clear()
            ViewController.RecommendedResources -> recommendedResourcesRows.clear()
            ViewController.Search -> searchResultsRows.clear()
            else -> {}
        }
    }

    //sets the view whose rows are tracked; some views use a different swipe colour
    fun setCurrentView(view: ViewController) {

        currentView = view

        // These four screens switch the strip to red. backgroundColor is read at draw time, so the
        // next swipe frame uses it, and no code here sets it back to blue.
        if (currentView == ViewController.Browse || currentView == ViewController.Downloads ||
                currentView == ViewController.UserHistory || currentView == ViewController.SavedForLater) {
            backgroundColor = Color.parseColor("#dc215a")
        }

        Config.showDebug(TAG, "setCurrentView: Current View === $currentView")
    }

    //marks a row of the current view as one that should no longer move
    fun addSavedResource(index: Int) {

        // Routed by the value setCurrentView stored last; if it was never called (null) or is
        // Downloads, the index is dropped. No duplicate check is made, so recording the same
        // position twice keeps both entries.
        when (currentView) {
            ViewController.Home -> homeRows.add(index)
            ViewController.Browse -> browseRows.add(index)
            ViewController.NewForYou -> newForYouRows.add(index)
            ViewController.UserHistory -> historyRows.add(index)
            ViewController.SavedForLater -> savedForLaterRows.add(index)
            ViewController.RecommendedResources -> recommendedResourcesRows.add(index)
            ViewController.Search -> searchResultsRows.add(index)
            else -> {}
        }
    }

    /**
     * ItemTouchHelper asks for this per row before a gesture; returning 0 gives no swipe or drag
     * directions, so a recorded row stays put. With currentView Home and homeRows [2, 5], a holder
     * at adapter position 5 logs row 2, then matches 5 and returns 0.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {

        when (currentView) {
            ViewController.Home ->
                                for (row : Int in homeRows) {
                                    if (viewHolder != null && viewHolder.adapterPosition == row) {
                                        return 0
                                    }
                                    Config.showDebug(TAG, "getMovementFlags: Row Shouldnt Move == $row")
                                }
            ViewController.Browse ->
                                for (row : Int in browseRows) {
                                    if (viewHolder != null && viewHolder.adapterPosition == row) {
                                        return 0
                                    }
                                    Config.showDebug(TAG, "getMovementFlags: Row Shouldnt Move == $row")
                                }
            ViewController.NewForYou ->
                                for (row : Int in newForYouRows) {
                                    if (viewHolder != null && viewHolder.adapterPosition == row) {
                                        return 0
                                    }
                                    Config.showDebug(TAG, "getMovementFlags: Row Shouldnt Move == $row")
                                }
            ViewController.UserHistory -> for (row: Int in historyRows) {
                                if (viewHolder != null && viewHolder.adapterPosition == row) {
                                    return 0
                                }
                                Config.showDebug(TAG, "getMovementFlags: Row Shouldnt Move == $row")
            }
            ViewController.SavedForLater -> for (row: Int in savedForLaterRows) {
                                if (viewHolder != null && viewHolder.adapterPosition == row) {
                                    return 0
                                }
            Config.showDebug(TAG, "getMovementFlags: Row Shouldnt Move == $row")
                            }
            ViewController.RecommendedResources -> for (row: Int in recommendedResourcesRows) {
                                if (viewHolder != null && viewHolder.adapterPosition == row) {
                                    return 0
                                }
            Config.showDebug(TAG, "getMovementFlags: Row Shouldnt Move == $row")
                            }
            ViewController.Search -> for (row: Int in searchResultsRows) {
                                if (viewHolder != null && viewHolder.adapterPosition == row) {
                                    return 0
                                }
                                Config.showDebug(TAG, "getMovementFlags: Row Shouldnt Move == $row")
            }
            else -> {}
        }

        // Reached when no recorded row matched, the list is empty or the screen has no list;
        // SimpleCallback then builds the flags from the constructor's directions, swipe LEFT and
        // no drag.
        return super.getMovementFlags(recyclerView, viewHolder)

    }

    /**
     * Dragging is already off through the zero drag directions; returning false reports that no
     * move took place.
     */
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {

        // Only swipes get the custom strip; every other action state uses the default drawing.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

            val itemView = viewHolder.itemView
            val itemHeight = itemView.bottom - itemView.top
            // A swipe counts as cancelled once the finger is lifted and the row is back at dX 0.
            val isCanceled = dX == 0f && !isCurrentlyActive

            // The row moves only a fifth of the finger distance; dX -500 shifts it 100 pixels
            // left.
            itemView.translationX = dX / 5

            if (isCanceled) {
                // Erases a band at the row's right edge with the clear paint, then draws the
                // default way; the return skips the coloured strip below.
                clearCanvas(c, itemView.right + dX / 7, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
                super.onChildDraw(c,recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                return
            }

            background.color = backgroundColor
            // The strip runs from the row's shifted right edge to a twentieth of dX in from the
            // right; with dX -500 that is right minus 100 to right minus 25, a 75 pixel band.
            // dX.toInt() truncates first, so -503.7 gives -503 / 5 = -100.
            background.setBounds(itemView.right + dX.toInt() / 5, itemView.top, itemView.right + dX.toInt() / 20, itemView.bottom)
            background.draw(c)

            // Half of the height left once the icon's intrinsic height is taken from the row
            // height; a 120 pixel row and 48 pixel icon give 36.
            val deleteIconMargin = (itemHeight - intrinsicHeight as Int) / 2

        } else {
            super.onChildDraw(c,recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }

    }

    /**
     * The canvas parameter is nullable, so a null canvas means nothing is drawn.
     */
    private fun clearCanvas(c: Canvas?, left: Float, top: Float, right: Float, bottom: Float) {
        c?.drawRect(left,top,right,bottom, clearPaint)
    }

}
