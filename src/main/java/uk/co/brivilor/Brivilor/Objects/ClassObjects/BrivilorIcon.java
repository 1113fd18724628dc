package uk.co.brivilor.Brivilor.Objects.ClassObjects;

import uk.co.brivilor.Brivilor.R;

/**
 * The label and drawable shown for an alt. imageID starts at the default icon, because some
 * version names set only the label.
 */
public class BrivilorIcon {

    public String displayName;
    public int imageID = R.drawable._default;
}
