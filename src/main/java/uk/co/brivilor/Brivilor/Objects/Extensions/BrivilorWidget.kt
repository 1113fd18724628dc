package uk.co.brivilor.Brivilor.Objects.Extensions

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import uk.co.brivilor.Brivilor.R
import uk.co.brivilor.Brivilor.View.ViewControllers.LaunchScreenVC

/**
 * This is a home screen widget whose buttons each open LaunchScreenVC with an extra naming the
 * section.
 */
class BrivilorWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    companion object {

        internal fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager,
                                     appWidgetId: Int) {
            // Construct the RemoteViews object
            val views = RemoteViews(context.packageName, R.layout.brivilor_widget)

            // Instruct the widget manager to update the widget
            for (i in identifiers.indices) {
                // The button at index i gets the pending intent built for the key at the same
                // index.
                views.setOnClickPendingIntent(identifiers[i], getPendingIntent(context, i))
            }
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        /**
         * index is both the position in actionKeys and the request code. Intents that differ only
         * in extras count as equal, so distinct request codes keep one PendingIntent per button.
         */
        private fun getPendingIntent(context: Context, index: Int): PendingIntent {
            val intent = Intent(context, LaunchScreenVC::class.java)
            intent.putExtra(actionKeys[index], "Launch")
            // CLEAR_TOP reuses an existing LaunchScreenVC instead of stacking another on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // FLAG_IMMUTABLE is only passed from API 23 onward.
            return if (Build.VERSION.SDK_INT >= 23) {
                PendingIntent.getActivity(context, index, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(context, index, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
        }
    }

}
