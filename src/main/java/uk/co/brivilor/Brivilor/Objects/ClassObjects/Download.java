package uk.co.brivilor.Brivilor.Objects.ClassObjects;

import uk.co.brivilor.Brivilor.Controller.Alts;
import uk.co.brivilor.Brivilor.Objects.DatabaseObjects.Alt;

/**
 * A download of one alt: the file name, the URL it comes from (null for a file found on the
 * device) and the alt's id. equals is not overridden: lists of downloads remove by identity.
 */
public class Download {

    private final String fileName;
    private final String url;
    private final int altId;

    public Download(String fileName, String url, int altId) {
        this.fileName = fileName;
        this.url = url;
        this.altId = altId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The stored alt with this download's id. Callers read it without a null check, so when no
     * such alt is stored this gives an unsaved Alt that carries only the id.
     */
    public Alt getAlt() {
        Alt alt = new Alts().alt(altId, true);
        if (alt == null) {
            alt = new Alt();
            alt.setId(altId);
        }
        return alt;
    }
}
