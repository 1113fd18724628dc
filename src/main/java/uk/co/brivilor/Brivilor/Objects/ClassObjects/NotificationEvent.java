package uk.co.brivilor.Brivilor.Objects.ClassObjects;

import uk.co.brivilor.Brivilor.HelperClasses.APIFunction;
import uk.co.brivilor.Brivilor.HelperClasses.NotificationCentre;

/**
 * The message posted on the EventBus. A poster sets one of the two names and whichever payload
 * fields it needs; the other name stays nullValue, so subscribers can compare both names without a
 * null check.
 */
public class NotificationEvent {

    public NotificationCentre.Name neName = NotificationCentre.Name.nullValue;
    public NotificationCentre.QueryName qneName = NotificationCentre.QueryName.nullValue;

    public Object object;
    public Object object2;
    public Object[] objects;

    public int responseCode;
    public APIFunction function;
    public boolean initialCall;
    public TError tError;
}
