/*
 * Keeps a shared list of saved-for-later resources in step with database results and tells screens
 * when it changes. The constructor registers with the default EventBus, empties the shared list
 * and asks the Resources controller to load saved-for-later resources. onEvent then adds one
 * resource when a savedForLaterResult carries an ID, and reloads on
 * savedForLaterResourcesReceived. On a savedForLaterFromDB result it installs a copy of the
 * Resource array and posts sflResourcesChange.
 */
package uk.co.brivilor.Brivilor.HelperClasses;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.brivilor.Brivilor.Controller.Resources;
import uk.co.brivilor.Brivilor.Controller.SavedForLaterResources;
import uk.co.brivilor.Brivilor.Objects.ClassObjects.NotificationEvent;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Resource;

/**
 *  The client-side SavedForLater resources are kept in one shared list, separate from any other
 *  list of resources.
 *
 *  Whenever the saved-for-later resources are retrieved again, the shared list is replaced and a
 *  sflResourcesChange notification is posted, so that all user interfaces showing saved-for-later
 *  resources can update together.
 */

public class SFLResourcesChangeListener
{
    SavedForLaterResources savedForLaterResources;

    public SFLResourcesChangeListener()
    {
        // Registering before the load request is made lets onEvent receive a result that is posted
        // in response to it.
        EventBus.getDefault().register(this);
        savedForLaterResources = new SavedForLaterResources();
        // setSFLResources is the same static method that onEvent calls on the class, so clearing
        // the list here affects every reader of the shared list.
        savedForLaterResources.setSFLResources(new ArrayList<>());
        Resources controllerResource = new Resources();
        controllerResource.savedForLater();
    }

    @Subscribe
    public void onEvent(NotificationEvent notificationEvent)
    {
        if(notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.savedForLaterResult.getName()))
        {
            if(notificationEvent.object != null)
            {
                int resourceID = (Integer) notificationEvent.object;
                Resources resources = new Resources();
                SavedForLaterResources.add(resources.resource(resourceID, true));
            }
        }

        if(notificationEvent.neName.getName().equalsIgnoreCase(NotificationCentre.Name.savedForLaterResourcesReceived.getName()))
        {
            Resources controllerResources = new Resources();
            controllerResources.savedForLater();
        }

        if(notificationEvent.qneName.getQueryName().equalsIgnoreCase(NotificationCentre.QueryName.savedForLaterFromDB.getQueryName()))
        {
            ArrayList<Resource> savedForLaterResources = new ArrayList<>();
            Resource[] resources = (Resource[]) notificationEvent.object;
            // The array is copied into a new ArrayList, so the list that gets installed is a
            // different object from the array sent with the event.
            for (Resource sflResource: resources) {
                savedForLaterResources.add(sflResource);
            }

            SavedForLaterResources.setSFLResources(savedForLaterResources);
            NotificationEvent newNEvent = new NotificationEvent();
            newNEvent.neName = NotificationCentre.Name.sflResourcesChange;
            EventBus.getDefault().post(newNEvent);
        }
    }

}
