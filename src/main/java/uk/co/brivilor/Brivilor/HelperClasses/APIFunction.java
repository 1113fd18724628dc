/*
 * Maps each server call the app can make to the lowercase function name that getApiFunction
 * returns. Two pairs share a name: DELETE_SAVE_FOR_LATER and SAVEFORLATER both give
 * "save_for_later", and LET_ME_KNOW and DELETE_LET_ME_KNOW both give "let_me_know".
 */
package uk.co.brivilor.Brivilor.HelperClasses;

public enum APIFunction {

    USER("user"),
    CATEGORIES("categories"),
    LOGIN("login"),
    LOGOFF("logoff"),
    RESOURCE("resource"),
    DOWNLOAD("download"),
    SAVEDFORLATER("saved_for_later"),
    SAVEDFORLATERFOLDERS("saved_for_later_folders"),
    NEWFORYOU("new_for_you"),
    HOME("home"),
    CONTACT("contact"),
    DELETE_SAVE_FOR_LATER("save_for_later"),
    SAVEFORLATER("save_for_later"),
    RECOMMENDED_RESOURCES("recommended_resources"),
    SEARCH_AREAS("search_area"),
    SEARCH("search"),
    RESOURCE_TYPES("resource_type"),
    CARDS("cards"),
    LET_ME_KNOW("let_me_know"),
    DELETE_LET_ME_KNOW("let_me_know");

    private String apiFunctionName;

    APIFunction(String apiFunctionName) {
        this.apiFunctionName = apiFunctionName;
    }

    public String getApiFunction() {
        return apiFunctionName;
    }
}
