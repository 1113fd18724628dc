/*
 * Holds process-wide flags, false until set, that record whether each initial API import
 * succeeded. setInitialCall maps an APIFunction to its flag so callers need not pick the setter
 * themselves; initResCallSuccess is not among the mapped flags and changes only through its own
 * setter.
 */
package uk.co.brivilor.Brivilor.Controller;

import uk.co.brivilor.Brivilor.HelperClasses.APIFunction;

//=================================================================================================
//
//      AppStaticVariableManager is a class designate to manage various static variable
//  in App. Some of the static variables are described below:
//
//      @Variables
//  boolean initCatsCallSuccess: Indicate whether the initial categories import has been done
//                               successfully.
//  boolean isInitFoldsCallSuccess: Indicate whether the initial savedForLaterFolders import has
//                                  been done successfully.
//  boolean isInitHomeCallSuccess: Indicate whether the initial home import has been done
//                                 successfully.
//
//=================================================================================================

public class AppStaticVariableManager {
    private static boolean initCatsCallSuccess;
    private static boolean initFoldsCallSuccess;
    private static boolean initHomeCallSuccess;
    /**
     * Set by setInitialCall for NEWFORYOU.
     */
    private static boolean initNFYCallSuccess;
    /**
     * No APIFunction case in setInitialCall reaches this flag; only setInitResCallSuccess changes
     * it.
     */
    private static boolean initResCallSuccess;
    /**
     * Set by setInitialCall for CARDS.
     */
    private static boolean initCardsCallSuccess;

    public static boolean isInitCatsCallSuccess() {
        return initCatsCallSuccess;
    }

    public static void setInitCatsCallSuccess(boolean success) {
        AppStaticVariableManager.initCatsCallSuccess = success;
    }

    public static boolean isInitFoldsCallSuccess() {
        return initFoldsCallSuccess;
    }

    public static void setInitFoldsCallSuccess(boolean success) {
        AppStaticVariableManager.initFoldsCallSuccess = success;
    }

    public static boolean isInitHomeCallSuccess() {
        return initHomeCallSuccess;
    }

    public static void setInitHomeCallSuccess(boolean initHomeCallSuccess) {
        AppStaticVariableManager.initHomeCallSuccess = initHomeCallSuccess;
    }

    public static boolean isInitNFYCallSuccess() {
        return initNFYCallSuccess;
    }

    public static void setInitNFYCallSuccess(boolean success) {
        AppStaticVariableManager.initNFYCallSuccess = success;
    }

    public static boolean isInitResCallSuccess() {
        return initResCallSuccess;
    }

    public static void setInitResCallSuccess(boolean success) {
        AppStaticVariableManager.initResCallSuccess = success;
    }

    public static boolean isInitCardsCallSuccess() {
        return initCardsCallSuccess;
    }

    public static void setInitCardsCallSuccess(boolean initCardsCallSuccess) {
        AppStaticVariableManager.initCardsCallSuccess = initCardsCallSuccess;
    }

    /**
     * Example: setInitialCall(CARDS, true) makes isInitCardsCallSuccess return true; any function
     * without a case, such as one for resources, leaves every flag unchanged.
     */
    public static void setInitialCall(APIFunction apiFunction, boolean success) {
        switch (apiFunction) {
            case HOME:
                setInitHomeCallSuccess(success);
                break;
            case NEWFORYOU:
                setInitNFYCallSuccess(success);
                break;
            case SAVEDFORLATERFOLDERS:
                setInitFoldsCallSuccess(success);
                break;
            case CATEGORIES:
                setInitCatsCallSuccess(success);
                break;
            case CARDS:
                setInitCardsCallSuccess(success);
                break;
            default:
                break;
        }
    }
}
