/*
 * Static lookup tables that turn a numeric product ID into a package display name, a banner colour
 * resource and an icon drawable resource. The three methods are separate switches over the same
 * IDs, so adding or renumbering a package means editing each of them, or the new ID quietly falls
 * through to the Classic default in any switch that lacks it. IDs 18 and 64 map to the same
 * package throughout, and IDs 11 to 16 are separate secondary subjects that share one banner
 * colour.
 */
package uk.co.brivilor.Brivilor.PackageBanners;

import uk.co.brivilor.Brivilor.R;
import uk.co.brivilor.Brivilor.View.ViewControllers.ResourceVC;

@SuppressWarnings("unused")
public class BrivilorPackages extends ResourceVC {

    /**
     * Returns the label shown for a package; an ID with no case, including 0 or any negative
     * value, yields "Classic".
     */
    public static String getPackageNameFromID(int productID) {
        switch (productID) {

            case 3:
                return "Planit";

            case 4:
                return "Foundation";

            case 5:
                return "Imagine";

            case 6:
                return "Handwriting";

            case 7 :
                return "Go";

            case 8 :
                return "Originals";

            case 9 :
                return "Move";

            case 10:
                return "Life";

            case 11:
                return "Secondary English";

            case 12:
                return "Secondary Maths";

            case 13:
                return "Secondary Science";

            case 14:
                return "Secondary MFL";

            case 15:
                return "Secondary Humanities";

            case 16:
                return "Secondary Art Design And Technology";

            // IDs are not contiguous: 17, 19, 20 and 22 to 59 have no case and fall to the
            // default.
            case 21:
                return "Book Club";

            case 61:
                return "Inclusion";

            case 60 :
                return "Newsroom";

            case 64:
            case 18:
                // Both 18 and 64 identify Phonics.
                return "Phonics";

            case 65:
                return "Boost";

            default:
                return "Classic";
        }
    }

    /**
     * Returns an R.color resource ID, not a colour value, so callers must resolve it through
     * Resources before passing it to setCanvasColour. ID 61 has a name and an icon but no case
     * here, so it gets the Classic colour.
     */
    public static int getPackageColourFromID(int productID) {
        switch (productID) {

            case 3:
                return R.color.Banner_Planit;

            case 4:
                return R.color.Banner_Foundation;

            case 5:
                return R.color.Banner_Imagine;

            case 6:
                return R.color.Banner_Handwriting;

            case 7 :
                return R.color.Banner_Go;

            case 8 :
                return R.color.Banner_Originals;

            case 9 :
                return R.color.Banner_Move;

            case 10:
                return R.color.Banner_Life;

            // The six secondary subject IDs all share one banner colour, though each has its own
            // name and icon.
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return R.color.Banner_Secondary;

            case 21:
                return R.color.Banner_BookClub;

            case 60 :
                return R.color.Banner_Newsroom;

            case 64:
            case 18:
                // Both 18 and 64 identify Phonics.
                return R.color.Banner_Phonics;

            case 65:
                return R.color.Banner_Boost;

            default:
                return R.color.Banner_Classic;
        }
    }

    /**
     * Returns an R.drawable resource ID for the package icon, with the Classic icon for any
     * unmatched ID.
     */
    public static int getPackageIconFromID(int productID) {

        switch (productID) {

            case 3:
                return R.drawable.packageicon_planit;

            case 4:
                return R.drawable.packageicon_foundation;

            case 5:
                return R.drawable.packageicon_imagine;

            case 6:
                return R.drawable.packageicon_handwriting;

            case 7 :
                return R.drawable.packageicon_go;

            case 8 :
                return R.drawable.packageicon_originals;

            case 9 :
                return R.drawable.packageicon_move;

            case 10:
                return R.drawable.packageicon_life;

            case 11:
                return R.drawable.packageicon_secondaryenglish;

            case 12:
                return R.drawable.packageicon_secondarymaths;

            case 13:
                return R.drawable.packageicon_secondaryscience;

            case 14:
                return R.drawable.packageicon_secondarymfl;

            case 15:
                return R.drawable.packageicon_secondaryhumanities;

            case 16:
                return R.drawable.packageicon_secondaryartdesigntech;

            case 21:
                return R.drawable.packageicon_bookclub;

            case 61:
                return R.drawable.packageicon_inclusion;

            case 60 :
                return R.drawable.packageicon_newsroom;

            case 64:
            case 18:
                // Both 18 and 64 identify Phonics.
                return R.drawable.packageicon_phonics;

            case 65:
                return R.drawable.packageicon_boost;

            default:
                return R.drawable.packageicon_classic;
        }
    }
}
