package uk.co.brivilor.Brivilor.Objects.ClassObjects;

/**
 * An API error carried by a NotificationEvent: the response code, a message and the name of the
 * API function or notification it belongs to.
 */
public class TError {

    private final int code;
    private final String message;
    private final String name;

    public TError(int code, String message, String name) {
        this.code = code;
        this.message = message;
        this.name = name;
    }
}
