/*
 * Turns a subclass version name into a BrivilorIcon that holds the short label and the drawable
 * resource id to show for it. A caller builds one BrivilorIcons, whose constructor takes the
 * Context from AppContext, and then calls getIconName once for each name. No result is kept
 * between calls, so calls can happen in any order and repeat freely. The lookup is one string
 * switch over fixed literals. Known names get a shorter label and usually a matching drawable,
 * several names share one label and icon, some names set only a label, and any other name is shown
 * unchanged with the _default drawable.
 */
package uk.co.brivilor.Brivilor.HelperClasses;

import android.content.Context;

import uk.co.brivilor.Brivilor.Objects.ClassObjects.BrivilorIcon;
import uk.co.brivilor.Brivilor.R;

/**
 *  This class represents the mapping between the version names of the subclasses to their displayed
 *  name and displayed icon.
 */

public class BrivilorIcons {

    /**
     * Application Context stored by the constructor. It is private and set only there, so each
     * instance keeps the Context that AppContext returned when that instance was built.
     */
    private Context context;


    /**
     * Gets the Context from the static AppContext.getAppContext() instead of taking a parameter,
     * so a caller can create the helper without having a Context at hand. Whatever AppContext
     * holds at that moment is what this instance keeps.
     */
    public BrivilorIcons() {
        this.context = AppContext.getAppContext();

    }




    /**
     * Maps a subclass version name to the label and drawable shown for it. Matching is exact and
     * case-sensitive on the whole string, including punctuation and inner spaces. A name that
     * differs in any character falls to the default branch. A null argument throws
     * NullPointerException from the switch itself, before any case is tried. Each call builds a
     * new BrivilorIcon, so a caller that changes the returned fields does not affect later calls.
     */
    public BrivilorIcon getIconName(String subclassVersion) {
        // Created before the switch so every branch fills in the same object. Branches that set
        // only displayName leave imageID at whatever value a new BrivilorIcon starts with.
        BrivilorIcon brivilorIcon = new BrivilorIcon();

        // A String switch compares the hash code first and then uses equals. Java rejects
        // duplicate case labels at compile time, so each literal belongs to exactly one branch,
        // and the order of the cases has no effect on the result. Every body ends in return, so
        // control never falls from one group into the next. Stacked labels with no body of their
        // own all share the body that follows them.
        switch (subclassVersion){
            // Only the exact string "Portrait Version" reaches this branch. "Portrait Editable
            // Version" is a separate key stacked under the Editable entry further down, so it
            // returns "Editable" with the editable drawable, not the portrait pair.
            case "Portrait Version":
                brivilorIcon.displayName = "Portrait";
                brivilorIcon.imageID = R.drawable.portrait;
                return brivilorIcon;

            // The paper-size entries here and the 2xA4 and 4xA4 entries below follow one pattern:
            // the label is the key with " Version" removed. Drawables whose names would start with
            // a digit, such as _2xa3, begin with an underscore because a Java identifier, and so
            // an R field, cannot start with a digit.
            case "A4 Version":
                brivilorIcon.displayName = "A4";
                brivilorIcon.imageID = R.drawable.a4;
                return brivilorIcon;

            case "A3 Version":
                brivilorIcon.displayName = "A3";
                brivilorIcon.imageID = R.drawable.a3;
                return brivilorIcon;

            // The bare word "Version" is the key that produces the Symbols label. A name such as
            // "Symbols Version" does not match it and reaches the default branch, which returns
            // "Symbols Version" with the _default icon.
            case "Version":
                brivilorIcon.displayName = "Symbols";
                brivilorIcon.imageID = R.drawable.symbols;
                return brivilorIcon;

            case "A5 Version":
                brivilorIcon.displayName = "A5";
                brivilorIcon.imageID = R.drawable.a5;
                return brivilorIcon;

            case "2xA3 Version":
                brivilorIcon.displayName = "2xA3";
                brivilorIcon.imageID = R.drawable._2xa3;
                return brivilorIcon;

            // These keys have two spaces between "Version" and the opening parenthesis, and
            // matching counts every character. A caller that passes the same text with a single
            // space gets the default result, with the raw string as its label.
            case "2 Version  (Alternative version - Main is number one)":
                brivilorIcon.displayName = "Version 2";
                brivilorIcon.imageID = R.drawable.version_2;
                return brivilorIcon;

            case "3 Version  (Alternative version - Main is number one)":
                brivilorIcon.displayName = "Version 3";
                brivilorIcon.imageID = R.drawable.version_3;
                return brivilorIcon;

            // Two keys share one body. For example, "Portrait Editable Version" returns
            // displayName "Editable" and R.drawable.editable, exactly as "Editable Version" does.
            case "Editable Version":
            case "Portrait Editable Version":
                brivilorIcon.displayName = "Editable";
                brivilorIcon.imageID = R.drawable.editable;
                return brivilorIcon;

            // The regional font entries each have their own drawable. "TAS Black and White
            // Version" is a case of its own that returns the TAS font label and drawable. The
            // Black and White names for the other four regions are grouped further down under
            // "B+W", so moving a name between these places changes what it shows.
            case "QLD Version":
                brivilorIcon.displayName = "QLD font";
                brivilorIcon.imageID = R.drawable.qld_font;
                return brivilorIcon;

            case "SA Version":
                brivilorIcon.displayName = "SA font";
                brivilorIcon.imageID = R.drawable.sa_font;
                return brivilorIcon;

            case "NSW Version":
                brivilorIcon.displayName = "NSW font";
                brivilorIcon.imageID = R.drawable.nsw_font;
                return brivilorIcon;


            case "VIC Version":
                brivilorIcon.displayName = "VIC font";
                brivilorIcon.imageID = R.drawable.vic_font;
                return brivilorIcon;

            case "TAS Black and White Version":
                brivilorIcon.displayName = "TAS font";
                brivilorIcon.imageID = R.drawable.tas_font;
                return brivilorIcon;

            // "Colour Lined Version" further down is a separate case with the same label and
            // drawable. Changing this branch leaves that name's result as it is.
            case "Lined Version":
                brivilorIcon.displayName = "Lined";
                brivilorIcon.imageID = R.drawable.lined;
                return brivilorIcon;

            // "2 Per A4" further down returns the same label and drawable through its own case, so
            // both keys must be edited to keep them in step.
            case "2 Per Page":
                brivilorIcon.displayName = "2 per page";
                brivilorIcon.imageID = R.drawable._2_per_page;
                return brivilorIcon;

            case "Images Version":
                brivilorIcon.displayName = "Images version";
                brivilorIcon.imageID = R.drawable.images_version;
                return brivilorIcon;

            case "Editable (With Label) Version":
                brivilorIcon.displayName = "Editable label";
                brivilorIcon.imageID = R.drawable.editable_label;
                return brivilorIcon;

            // This key has no " Version" suffix, and the exact text "PowerPoint 97-2003" is needed
            // to match. The label shortens the year range to "97-3".
            case "PowerPoint 97-2003":
                brivilorIcon.displayName = "Powerpoint 97-3";
                brivilorIcon.imageID = R.drawable.powerpoint_97_03;
                return brivilorIcon;

            // This is the same label and drawable as the four regional Black and White names
            // grouped further down. That group has its own body, so edits here do not reach it.
            case "Black and White Version":
                brivilorIcon.displayName = "B+W";
                brivilorIcon.imageID = R.drawable.bw;
                return brivilorIcon;

            case "PowerPoint 2013 Version":
                brivilorIcon.displayName = "Powerpoint 2013";
                brivilorIcon.imageID = R.drawable.powerpoint_2013;
                return brivilorIcon;

            // "Instructions Colour Version" further down also returns "Colour version" with
            // colour_version, through a case of its own.
            case "Colour Version":
                brivilorIcon.displayName = "Colour version";
                brivilorIcon.imageID = R.drawable.colour_version;
                return brivilorIcon;

            case "Colour Lined Version":
                brivilorIcon.displayName = "Lined";
                brivilorIcon.imageID = R.drawable.lined;
                return brivilorIcon;

            case "PowerPoint Version":
                brivilorIcon.displayName = "Powerpoint";
                brivilorIcon.imageID = R.drawable.powerpoint;
                return brivilorIcon;

            case "Editable Cursive Version":
                brivilorIcon.displayName = "Editable cursive";
                brivilorIcon.imageID = R.drawable.editable_cursive;
                return brivilorIcon;

            // Distinct from "Black PDF Version" further down, which returns "Black PDF" and
            // black_pdf. The two keys differ only in "and White", and each needs its exact form.
            case "Black and White PDF Version":
                brivilorIcon.displayName = "B+W PDF";
                brivilorIcon.imageID = R.drawable.bw_pdf;
                return brivilorIcon;

            // "PDF Label Version" gives the plain PDF result. It does not use the Label Version
            // entry, whose key and label are different strings.
            case "PDF Version":
            case "PDF Label Version":
                brivilorIcon.displayName = "PDF";
                brivilorIcon.imageID = R.drawable.pdf;
                return brivilorIcon;

            // "Half Lined Version" further down returns the same "Half lined" label and half_lined
            // drawable through its own case.
            case "Colour Half Lined Version":
                brivilorIcon.displayName = "Half lined";
                brivilorIcon.imageID = R.drawable.half_lined;
                return brivilorIcon;

            case "Word Version":
                brivilorIcon.displayName = "Word";
                brivilorIcon.imageID = R.drawable.word;
                return brivilorIcon;



            // Label-only entry. imageID is not assigned here, so the icon is whatever a new
            // BrivilorIcon holds, not R.drawable._default as for unknown names. Removing such a case
            // would therefore change its icon as well as possibly its label.
            case "Sassoon Version":
                brivilorIcon.displayName = "Sassoon Version";
                return brivilorIcon;

            // The label drops the parentheses from the key. For example, "Sassoon (Multicolour)
            // Version" becomes "Sassoon Multicolour Version".
            case "Sassoon (Multicolour) Version":
                brivilorIcon.displayName = "Sassoon Multicolour Version";
                return brivilorIcon;

            case "Sassoon (Blue) Version":
                brivilorIcon.displayName = "Sassoon Blue Version";
                return brivilorIcon;

            // Unlike the Sassoon and Label entries around it, this case sets a drawable,
            // comic_sans, as well as the label.
            case "Comic Sans Version":
                brivilorIcon.displayName = "Comic sans";
                brivilorIcon.imageID = R.drawable.comic_sans;
                return brivilorIcon;

            // The labels of this entry and the next two equal their keys. What the caller sees
            // therefore comes down to the imageID left on the new object, and adding an imageID
            // line is the only change needed to give one of them an icon.
            case "Label Version":
                brivilorIcon.displayName = "Label Version";
                return brivilorIcon;

            case "American Version":
                brivilorIcon.displayName = "American Version";
                return brivilorIcon;

            case "French Version":
                brivilorIcon.displayName = "French Version";
                return brivilorIcon;

            // Each colour here pairs a "PDF" key with a plain key that shares one label and
            // drawable. White, Brown and Red follow the same pattern further down. "Black PDF
            // Version" and "Black Version", and "Purple Version", are single keys with bodies of
            // their own.
            case "Blue PDF Version":
            case "Blue Version":
                brivilorIcon.displayName = "Blue version";
                brivilorIcon.imageID = R.drawable.blue_version;
                return brivilorIcon;

            case "Green PDF Version":
            case "Green Version":
                brivilorIcon.displayName = "Green version";
                brivilorIcon.imageID = R.drawable.green_version;
                return brivilorIcon;

            case "Pink PDF Version":
            case "Pink Version":
                brivilorIcon.displayName = "Pink version";
                brivilorIcon.imageID = R.drawable.pink_version;
                return brivilorIcon;

            case "Orange PDF Version":
            case "Orange Version":
                brivilorIcon.displayName = "Orange version";
                brivilorIcon.imageID = R.drawable.orange_version;
                return brivilorIcon;

            case "Yellow PDF Version":
            case "Yellow Version":
                brivilorIcon.displayName = "Yellow version";
                brivilorIcon.imageID = R.drawable.yellow_version;
                return brivilorIcon;

            // "Mac Version" maps to the mac drawable. The PowerPoint, Word, Publisher and
            // Spreadsheet entries pair a file-format key with its own drawable in the same way.
            case "Mac Version":
                brivilorIcon.displayName = "Mac";
                brivilorIcon.imageID = R.drawable.mac;
                return brivilorIcon;

            // Each regional cursive key maps to its own drawable, separate from the regional font
            // entries above. The labels keep their capitals as written, such as "NSW Cursive".
            case "QLD Cursive Version":
                brivilorIcon.displayName = "QLD cursive";
                brivilorIcon.imageID = R.drawable.qld_cursive;
                return brivilorIcon;

            case "TAS Cursive Version":
                brivilorIcon.displayName = "TAS cursive";
                brivilorIcon.imageID = R.drawable.tas_cursive;
                return brivilorIcon;

            case "SA Cursive Version":
                brivilorIcon.displayName = "SA cursive";
                brivilorIcon.imageID = R.drawable.sa_cursive;
                return brivilorIcon;

            case "NSW Cursive Version":
                brivilorIcon.displayName = "NSW Cursive";
                brivilorIcon.imageID = R.drawable.nsw_cursive;
                return brivilorIcon;

            case "VIC Cursive Version":
                brivilorIcon.displayName = "VIC cursive";
                brivilorIcon.imageID = R.drawable.vic_cursive;
                return brivilorIcon;

            // Only the bare "Instructions" matches here. The colour and Black and White
            // instruction names are separate cases further down with different results.
            case "Instructions":
                brivilorIcon.displayName = "Instructions";
                brivilorIcon.imageID = R.drawable.instructions;
                return brivilorIcon;

            // Each case form is a separate exact key: upper, lower, combined, editable and cursive
            // variants appear in different places. "Upper case Version" does not match "Uppercase
            // Version", because the space is part of the key.
            case "Upper case Version":
                brivilorIcon.displayName = "Uppercase";
                brivilorIcon.imageID = R.drawable.uppercase;
                return brivilorIcon;

            case "Lower case Version":
                brivilorIcon.displayName = "Lowercase";
                brivilorIcon.imageID = R.drawable.lowercase;
                return brivilorIcon;

            // Two differently worded keys give the same Colourless result. For example, "No Colour
            // Version" returns "Colourless" with R.drawable.colourless.
            case "Colourless Version":
            case "No Colour Version":
                brivilorIcon.displayName = "Colourless";
                brivilorIcon.imageID = R.drawable.colourless;
                return brivilorIcon;

            // "Precursive Black and White Version" further down returns this same label and
            // drawable. "Cursive Black and White Version" instead gets its own "B+W cursive" pair.
            case "Precursive Version":
                brivilorIcon.displayName = "Precursive";
                brivilorIcon.imageID = R.drawable.precursive;
                return brivilorIcon;

            case "Wide Lined Version":
                brivilorIcon.displayName = "Wide lined";
                brivilorIcon.imageID = R.drawable.wide_lined;
                return brivilorIcon;

            case "Small Version":
                brivilorIcon.displayName = "Small version";
                brivilorIcon.imageID = R.drawable.small_version;
                return brivilorIcon;

            case "Blank Colour Version":
                brivilorIcon.displayName = "Blank colour version";
                brivilorIcon.imageID = R.drawable.blank_colour_version;
                return brivilorIcon;

            // The Blank family (colour, plain, Black and White, PDF, small) uses one key per
            // variant with its own drawable. "Blank Cursive Version" is not here; it sits in the
            // Cursive group.
            case "Blank Version":
                brivilorIcon.displayName = "Blank Version";
                brivilorIcon.imageID = R.drawable.blank_version;
                return brivilorIcon;

            case "Blank Black and White Version":
                brivilorIcon.displayName = "Blank B+W";
                brivilorIcon.imageID = R.drawable.blank_bw;
                return brivilorIcon;

            case "Upper & Lower case Version":
                brivilorIcon.displayName = "Upper and lower case";
                brivilorIcon.imageID = R.drawable.upper_and_lower_case;
                return brivilorIcon;

            case "Upper & Lower case Cursive Version":
                brivilorIcon.displayName = "Upper and lower case cursive";
                brivilorIcon.imageID = R.drawable.upper_and_lower_case_cursive;
                return brivilorIcon;

            case "Blank PDF Version":
                brivilorIcon.displayName = "Blank PDF";
                brivilorIcon.imageID = R.drawable.blank_pdf;
                return brivilorIcon;

            case "Black PDF Version":
                brivilorIcon.displayName = "Black PDF";
                brivilorIcon.imageID = R.drawable.black_pdf;
                return brivilorIcon;

            // The key repeats "Version" in the middle, and it matches only in that exact form. A
            // name such as "Half Lined Black and White Version" falls through to the default
            // branch.
            case "Half Lined Version Black and White Version":
                brivilorIcon.displayName = "B+W half lined";
                brivilorIcon.imageID = R.drawable.bw_half_lined;
                return brivilorIcon;

            case "Fully Lined Version":
                brivilorIcon.displayName = "Full lined";
                brivilorIcon.imageID = R.drawable.full_lined;
                return brivilorIcon;

            case "Fully Lined Black and White Version":
                brivilorIcon.displayName = "B+W full lined";
                brivilorIcon.imageID = R.drawable.bw_full_lined;
                return brivilorIcon;

            // "Left Handed Version" further down is the matching entry, with its own left_handed
            // drawable.
            case "Right Handed Version":
                brivilorIcon.displayName = "Right handed";
                brivilorIcon.imageID = R.drawable.right_handed;
                return brivilorIcon;

            // Three keys share the Dyslexic label and drawable, so the Black and White and
            // Matching forms look the same as the plain one to the user.
            case "Dyslexic Version":
            case "Dyslexic Matching Version":
            case "Dyslexic Black and White Version":
                brivilorIcon.displayName = "Dyslexic";
                brivilorIcon.imageID = R.drawable.dyslexic;
                return brivilorIcon;

            // Four keys share the Cursive result, each matched exactly as written. The Black and
            // White and upper or lower case cursive names are separate cases with their own labels
            // and drawables.
            case "Cursive Version":
            case "Cursive Standart":
            case "Blank Cursive Version":
            case "Continuous Cursive":
                brivilorIcon.displayName = "Cursive";
                brivilorIcon.imageID = R.drawable.cursive;
                return brivilorIcon;

            // Each letterform variant has a key and a drawable of its own. A new variant needs a
            // new case, because no pattern matching takes place.
            case "Straight 1 Version":
                brivilorIcon.displayName = "Straight 1";
                brivilorIcon.imageID = R.drawable.straight_1;
                return brivilorIcon;

            case "Straight 4 Version":
                brivilorIcon.displayName = "Straight 4";
                brivilorIcon.imageID = R.drawable.straight_4;
                return brivilorIcon;

            case "Straight K Version":
                brivilorIcon.displayName = "Straight K";
                brivilorIcon.imageID = R.drawable.straight_k;
                return brivilorIcon;

            case "Curly K Version":
                brivilorIcon.displayName = "Curly K";
                brivilorIcon.imageID = R.drawable.curly_k;
                return brivilorIcon;

            // From here to the Polish translation entries, every case sets only a label, which in
            // most cases is the key unchanged. The one in this run that rewrites its label is the
            // dot-to-dot entry.
            case "Mayuscula con Guias":
                brivilorIcon.displayName = "Mayuscula con Guias";
                return brivilorIcon;

            case "Letra Corrida":
                brivilorIcon.displayName = "Letra Corrida";
                return brivilorIcon;

            case "Letra Corrida con Guia":
                brivilorIcon.displayName = "Letra Corrida con Guia";
                return brivilorIcon;

            case "Letra Corrida con Pauta":
                brivilorIcon.displayName = "Letra Corrida con Pauta";
                return brivilorIcon;

            case "Letra ligada" :
                brivilorIcon.displayName = "Letra ligada";
                return brivilorIcon;

            case "Letra Ligada con Guiada":
                brivilorIcon.displayName = "Letra Ligada con Guiada";
                return brivilorIcon;

            case "Letra Ligada con Pautada":
                brivilorIcon.displayName = "Letra Ligada con Pautada";
                return brivilorIcon;

            case "Letra Ligada Cuadriculada":
                brivilorIcon.displayName = "Letra Ligada Cuadriculada";
                return brivilorIcon;

            case "Punt con Guias":
                brivilorIcon.displayName = "Punt con Guias";
                return brivilorIcon;

            // The label reorders the words of the key. For example, "Dot-to-dot with lines"
            // becomes "Lined Dot-to-dot".
            case "Dot-to-dot with lines":
                brivilorIcon.displayName = "Lined Dot-to-dot";
                return brivilorIcon;

            case "Mayusculas":
                brivilorIcon.displayName = "Mayusculas";
                return brivilorIcon;

            case "Mayusculas Guiada":
                brivilorIcon.displayName = "Mayusculas Guiada";
                return brivilorIcon;

            case "Mayusculas Pautada":
                brivilorIcon.displayName = "Mayusculas Pautada";
                return brivilorIcon;

            // Keys with a slash must be matched in full, both halves and the slash included.
            // Passing only "Arabic Version" gives the default result with that text as the label.
            // The label keeps the part before the slash, shortened.
            case "Arabic Version/Arabic Resource":
                brivilorIcon.displayName = "Arabic Version";
                return brivilorIcon;

            case "Arabic Translation Version/UK resource with Arabic Translation":
                brivilorIcon.displayName = "Arabic Translation";
                return brivilorIcon;

            case "Arabic Translation Cursive Version/UK cursive resource with Arabic Translation":
                brivilorIcon.displayName = "Arabic Translation Cursive";
                return brivilorIcon;

            case "Arabic Translation Precursive Version/UK precursive resource with Arabic Translation":
                brivilorIcon.displayName = "Arabic Translation Precursive";
                return brivilorIcon;

            case "Romanian Version/Romanian Resource":
                brivilorIcon.displayName = "Romanian Version";
                return brivilorIcon;

            case "Romanian Translation Precursive Version/UK precursive resource with Romanian Translation":
                brivilorIcon.displayName = "Romanian Translation Precursive";
                return brivilorIcon;

            case "Romanian Translation Cursive Version/UK cursive resource with Romanian Translation":
                brivilorIcon.displayName = "Romanian Translation Cursive";
                return brivilorIcon;

            case "Romanian Translation Version/UK resource with Romanian Translation":
                brivilorIcon.displayName = "Romanian Translation";
                return brivilorIcon;

            case "Polish Version/Polish Resource":
                brivilorIcon.displayName = "Polish Version";
                return brivilorIcon;

            case "Polish Translation Precursive Version/UK precursive resource with Polish Translation":
                brivilorIcon.displayName = "Polish Translation Precursive";
                return brivilorIcon;

            case "Polish Translation Cursive Version/UK cursive resource with Polish Translation":
                brivilorIcon.displayName = "Polish Translation Cursive";
                return brivilorIcon;

            case "Polish Translation Version/UK resource with Polish Translation":
                brivilorIcon.displayName = "Polish Translation";
                return brivilorIcon;

            // This entry gives the same result as plain "Precursive Version", so the Black and
            // White precursive name is not told apart by its icon or label.
            case "Precursive Black and White Version":
                brivilorIcon.displayName = "Precursive";
                brivilorIcon.imageID = R.drawable.precursive;
                return brivilorIcon;

            case "Cursive Black and White Version":
                brivilorIcon.displayName = "B+W cursive";
                brivilorIcon.imageID = R.drawable.bw_cursive;
                return brivilorIcon;

            // The label and drawable use "Excel" although the key says "Spreadsheet". The text
            // shown is set here, not taken from the key.
            case "Spreadsheet Version":
                brivilorIcon.displayName = "Excel";
                brivilorIcon.imageID = R.drawable.excel;
                return brivilorIcon;

            case "Lined Black and White Version":
                brivilorIcon.displayName = "B+W lined";
                brivilorIcon.imageID = R.drawable.bw_lined;
                return brivilorIcon;

            case "Half Lined Version":
                brivilorIcon.displayName = "Half lined";
                brivilorIcon.imageID = R.drawable.half_lined;
                return brivilorIcon;

            case "Poster Version":
                brivilorIcon.displayName = "Poster version";
                brivilorIcon.imageID = R.drawable.poster_version;
                return brivilorIcon;

            case "Small Line Art Version":
                brivilorIcon.displayName = "Small line art";
                brivilorIcon.imageID = R.drawable.small_line_art;
                return brivilorIcon;

            case "Line Art Version":
                brivilorIcon.displayName = "Line art version";
                brivilorIcon.imageID = R.drawable.line_art_version;
                return brivilorIcon;

            case "Publisher Version":
                brivilorIcon.displayName = "Publisher";
                brivilorIcon.imageID = R.drawable.publisher;
                return brivilorIcon;

            // Like _2xa3 above, these drawable names carry a leading underscore because they start
            // with a digit.
            case "2xA4 Version":
                brivilorIcon.displayName = "2xA4";
                brivilorIcon.imageID = R.drawable._2xa4;
                return brivilorIcon;

            case "4xA4 Version":
                brivilorIcon.displayName = "4xA4";
                brivilorIcon.imageID = R.drawable._4xa4;
                return brivilorIcon;

            case "Narrow Lined Version":
                brivilorIcon.displayName = "Narrow lined";
                brivilorIcon.imageID = R.drawable.narrow_lined;
                return brivilorIcon;

            // "Numbers Version" and "Number Version" both match, so singular and plural give the
            // same "Numbers version" result.
            case "Numbers Version":
            case "Number Version":
                brivilorIcon.displayName = "Numbers version";
                brivilorIcon.imageID = R.drawable.numbers_version;
                return brivilorIcon;

            case "Alternative Wording Version":
                brivilorIcon.displayName = "Alt Wording";
                brivilorIcon.imageID = R.drawable.alt_wording;
                return brivilorIcon;

            case "Cut Outs Version":
                brivilorIcon.displayName = "Cut Outs";
                brivilorIcon.imageID = R.drawable.cut_outs;
                return brivilorIcon;

            case "Text Version":
                brivilorIcon.displayName = "Text version";
                brivilorIcon.imageID = R.drawable.text_version;
                return brivilorIcon;

            case "Arrows Version":
                brivilorIcon.displayName = "Arrows Version";
                brivilorIcon.imageID = R.drawable.arrows_version;
                return brivilorIcon;

            // This case sets only a label, equal to its key.
            case "LA Font":
                brivilorIcon.displayName = "LA Font";
                return brivilorIcon;

            case "No Text Version":
                brivilorIcon.displayName = "No text version";
                brivilorIcon.imageID = R.drawable.no_text_version;
                return brivilorIcon;

            // The parenthetical is part of the key. "Folded Version" on its own does not match and
            // reaches the default branch.
            case "Folded Version (Challenge Cards)":
                brivilorIcon.displayName = "Folded version";
                brivilorIcon.imageID = R.drawable.folded_version;
                return brivilorIcon;

            case "Lower case Editable Version":
                brivilorIcon.displayName = "Editable lowercase";
                brivilorIcon.imageID = R.drawable.editable_lowercase;
                return brivilorIcon;

            case "Upper case Editable Version":
                brivilorIcon.displayName = "Editable uppercase";
                brivilorIcon.imageID = R.drawable.editable_uppercase;
                return brivilorIcon;

            case "Size Editable Version":
                brivilorIcon.displayName = "Size editable";
                brivilorIcon.imageID = R.drawable.size_editable;
                return brivilorIcon;

            // These cases set only a label, equal to the key, as does the "No Grid Version" case
            // after them.
            case "Brivilor Create Version":
                brivilorIcon.displayName = "Brivilor Create Version";
                return brivilorIcon;

            case "Brivilor Font":
                brivilorIcon.displayName = "Brivilor Font";
                return brivilorIcon;

            case "No Grid Version":
                brivilorIcon.displayName = "No Grid Version";
                return brivilorIcon;

            case "2 Per A4":
                brivilorIcon.displayName = "2 per page";
                brivilorIcon.imageID = R.drawable._2_per_page;
                return brivilorIcon;

            // Each small variant has its own drawable, separate from "Small Version" and "Small
            // Line Art Version" further up.
            case "Small Blank Version":
                brivilorIcon.displayName = "Small blank";
                brivilorIcon.imageID = R.drawable.small_blank;
                return brivilorIcon;

            case "Small Colourless Version":
                brivilorIcon.displayName = "Small colourless";
                brivilorIcon.imageID = R.drawable.small_colourless;
                return brivilorIcon;

            case "Small Colour Version":
                brivilorIcon.displayName = "Small colour";
                brivilorIcon.imageID = R.drawable.small_colour;
                return brivilorIcon;

            case "Punt":
                brivilorIcon.displayName = "Punt";
                return brivilorIcon;

            case "Flipchart Version":
                brivilorIcon.displayName = "Flipchart";
                brivilorIcon.imageID = R.drawable.flipchart;
                return brivilorIcon;

            case "Non Standard Alt":
                brivilorIcon.displayName = "Non Standard Alt";
                return brivilorIcon;

            // Slide counts and Black and White forms are separate keys, and each needs its
            // parenthetical "(Storyboard Template)" suffix to match.
            case "6 Slides Version (Storyboard Template)":
                brivilorIcon.displayName = "6 slides";
                brivilorIcon.imageID = R.drawable._6_slides;
                return brivilorIcon;

            case "8 Slides Version (Storyboard Template)":
                brivilorIcon.displayName = "8 slides";
                brivilorIcon.imageID = R.drawable._8_slides;
                return brivilorIcon;

            case "6 Slides Black and White Version (Storyboard Template)":
                brivilorIcon.displayName = "6 slides B+W";
                brivilorIcon.imageID = R.drawable._6_slides_bw;
                return brivilorIcon;

            case "8 Slides Black and White Version (Storyboard Template)":
                brivilorIcon.displayName = "8 slides B+W";
                brivilorIcon.imageID = R.drawable._8_slides_bw;
                return brivilorIcon;

            // These labels shorten "Colour" to "Col". The Black and White and plain forms of fully
            // and narrow lined are separate cases elsewhere.
            case "Colour Fully Lined Version":
                brivilorIcon.displayName = "Col full lined";
                brivilorIcon.imageID = R.drawable.col_full_lined;
                return brivilorIcon;

            case "Colour Narrow Lined Version":
                brivilorIcon.displayName = "Col narrow lined";
                brivilorIcon.imageID = R.drawable.col_narrow_lined;
                return brivilorIcon;

            // Each of the three ability levels has its own key and drawable, and only this exact
            // capitalisation matches.
            case "Middle Ability Version":
                brivilorIcon.displayName = "Middle ability";
                brivilorIcon.imageID = R.drawable.middle_ability;
                return brivilorIcon;

            case "Lower Ability Version":
                brivilorIcon.displayName = "Lower ability";
                brivilorIcon.imageID = R.drawable.lower_ability;
                return brivilorIcon;

            case "Higher Ability Version":
                brivilorIcon.displayName = "Higher Ability";
                brivilorIcon.imageID = R.drawable.higher_ability;
                return brivilorIcon;

            case "Alternative 5 Version":
                brivilorIcon.displayName = "alt 5";
                brivilorIcon.imageID = R.drawable.alt_5;
                return brivilorIcon;



            // The labels follow the pattern "<name> colour". The Paprika key ends in a lower-case
            // "version", so "Paprika Version" with a capital V would not match it.
            case "Thyme Version":
                brivilorIcon.displayName = "Thyme colour";
                brivilorIcon.imageID = R.drawable.thyme_colour;
                return brivilorIcon;

            case "Juniper Version":
                brivilorIcon.displayName = "Juniper colour";
                brivilorIcon.imageID = R.drawable.juniper_colour;
                return brivilorIcon;

            case "Aniseed Version":
                brivilorIcon.displayName = "Aniseed colour";
                brivilorIcon.imageID = R.drawable.aniseed_colour;
                return brivilorIcon;

            case "Paprika version":
                brivilorIcon.displayName = "Paprika colour";
                brivilorIcon.imageID = R.drawable.paprika_colour;
                return brivilorIcon;

            // Two Pinyin Super Eco keys share the Super Eco Colour result. The plain Pinyin keys
            // further down set only a label equal to their key.
            case "Super Eco Colour":
            case "English Mandarin Chinese Pinyin Super Eco":
            case "Mandarin Chinese Pinyin Super Eco":
                brivilorIcon.displayName = "Super Eco Colour";
                brivilorIcon.imageID = R.drawable.super_eco_colour;
                return brivilorIcon;

            // The Eco and Super Eco entries each split colour from Black and White, with a
            // separate drawable for each of the four.
            case "Super Eco Black and White":
                brivilorIcon.displayName = "Super Eco B+W";
                brivilorIcon.imageID = R.drawable.super_eco_bw;
                return brivilorIcon;

            case "Eco Colour":
                brivilorIcon.displayName = "Eco Colour";
                brivilorIcon.imageID = R.drawable.eco_colour;
                return brivilorIcon;

            case "Eco Black and White Version":
                brivilorIcon.displayName = "Eco B+W";
                brivilorIcon.imageID = R.drawable.eco_bw;
                return brivilorIcon;



            case "Mixed Up Order Version":
                brivilorIcon.displayName = "Mixed up";
                brivilorIcon.imageID = R.drawable.mixed_up;
                return brivilorIcon;

            case "Left Handed Version":
                brivilorIcon.displayName = "Left handed";
                brivilorIcon.imageID = R.drawable.left_handed;
                return brivilorIcon;

            // Both No Lines keys need the "(Blank PDF)" suffix. The colour form returns "Col no
            // lines" with its own drawable.
            case "No Lines Version (Blank PDF)":
                brivilorIcon.displayName = "No lines";
                brivilorIcon.imageID = R.drawable.no_lines;
                return brivilorIcon;

            case "Colour No Lines Version (Blank PDF)":
                brivilorIcon.displayName = "Col no lines";
                brivilorIcon.imageID = R.drawable.col_no_lines;
                return brivilorIcon;

            case "Upper case Cursive Version":
                brivilorIcon.displayName = "Uppercase cursive";
                brivilorIcon.imageID = R.drawable.uppercase_cursive;
                return brivilorIcon;

            case "Lower case Cursive Version":
                brivilorIcon.displayName = "Lowercase cursive";
                brivilorIcon.imageID = R.drawable.lowercase_cursive;
                return brivilorIcon;

            case "GSs":
                brivilorIcon.displayName = "GSs";
                return brivilorIcon;

            // This returns exactly what "Colour Version" returns, while the Black and White
            // instruction key below has its own instructions_bw drawable.
            case "Instructions Colour Version":
                brivilorIcon.displayName = "Colour version";
                brivilorIcon.imageID = R.drawable.colour_version;
                return brivilorIcon;

            case "Instructions Black and White Version":
                brivilorIcon.displayName = "Instructions B+W";
                brivilorIcon.imageID = R.drawable.instructions_bw;
                return brivilorIcon;

            // These Pinyin keys set only the label, unlike their Super Eco forms above, which get
            // the super_eco_colour drawable.
            case "English Mandarin Chinese Pinyin":
                brivilorIcon.displayName = "English Mandarin Chinese Pinyin";
                return brivilorIcon;

            case "Mandarin Chinese Pinyin":
                brivilorIcon.displayName = "Mandarin Chinese Pinyin";
                return brivilorIcon;

            // The Afrikaans keys follow the same slash pattern as the Arabic, Romanian and Polish
            // entries: the full key must match, and only a shortened label is set.
            case "Afrikaans Translation Version/UK resource with Afrikaans Translation":
                brivilorIcon.displayName = "Afrikaans Translation";
                return brivilorIcon;

            case "Afrikaans Translation Precursive Version/UK precursive resource with Afrikaans Translation":
                brivilorIcon.displayName = "Afrikaans Translation Precursive";
                return brivilorIcon;

            case "Afrikaans Translation Cursive Version/UK cursive resource with Afrikaans Translation":
                brivilorIcon.displayName = "Afrikaans Translation Cursive";
                return brivilorIcon;

            case "Afrikaans Version/Afrikaans Resource":
                brivilorIcon.displayName = "Afrikaans Version";
                return brivilorIcon;

            case "Turmeric Version":
                brivilorIcon.displayName = "Tumeric colour";
                brivilorIcon.imageID = R.drawable.tumeric_colour;
                return brivilorIcon;


            // These cases set only a label equal to the key, as do the later label-only cases for
            // the font and version names that follow.
            case "Snow Version":
                brivilorIcon.displayName = "Snow Version";
                return brivilorIcon;

            case "Tropical Version":
                brivilorIcon.displayName = "Tropical Version";
                return brivilorIcon;


            // Four regional Black and White keys share the "B+W" label and bw drawable, the same
            // result the plain "Black and White Version" case returns through its own body.
            case "NSW Black and White Version":
            case "QLD Black and White Version":
            case "SA Black and White Version":
            case "VIC Black and White Version":
                brivilorIcon.displayName = "B+W";
                brivilorIcon.imageID = R.drawable.bw;
                return brivilorIcon;

            case "DR Buch":
                brivilorIcon.displayName = "DR Buch";
                return brivilorIcon;

            case "SAS":
                brivilorIcon.displayName = "SAS";
                return brivilorIcon;

            case "VA":
                brivilorIcon.displayName = "VA";
                return brivilorIcon;

            case "New Zealand Font":
                brivilorIcon.displayName = "New Zealand Font";
                return brivilorIcon;

            case "Australian Version":
                brivilorIcon.displayName = "Australian Version";
                return brivilorIcon;



            case "DR Print":
                brivilorIcon.displayName = "DR Print";
                return brivilorIcon;

            // "Low Ink Version" maps to its own low_ink drawable, separate from the Eco entries.
            case "Low Ink Version":
                brivilorIcon.displayName = "Low Ink";
                brivilorIcon.imageID = R.drawable.low_ink;
                return brivilorIcon;

            // The key uses "Grey" while the label and drawable use "Gray". The key must keep its
            // spelling to match, and the drawable name must match the resource.
            case "Grey Version":
                brivilorIcon.displayName = "Gray version";
                brivilorIcon.imageID = R.drawable.gray_version;
                return brivilorIcon;

            case "Greyscale Version":
                brivilorIcon.displayName = "Grayscale version";
                brivilorIcon.imageID = R.drawable.grayscale_version;
                return brivilorIcon;

            case "Large Screen Version":
                brivilorIcon.displayName = "Large Screen";
                brivilorIcon.imageID = R.drawable.large_screen;
                return brivilorIcon;

            case "Welsh Version":
                brivilorIcon.displayName = "Welsh Version";
                return brivilorIcon;

            // "4 Per Page" has no "A4" partner key, unlike the 2-per-page entry, so "4 Per A4"
            // would reach the default branch.
            case "4 Per Page":
                brivilorIcon.displayName = "4 per page";
                brivilorIcon.imageID = R.drawable._4_per_page;
                return brivilorIcon;

            case "Narrow Lined Black and White Version":
                brivilorIcon.displayName = "B+W narrow lined";
                brivilorIcon.imageID = R.drawable.bw_narrow_lined;
                return brivilorIcon;

            // The four Learning Objective keys cover plain, Black and White, editable, and both
            // together, and each has its own drawable.
            case "Learning Objective Version":
                brivilorIcon.displayName = "Learning objective";
                brivilorIcon.imageID = R.drawable.learning_objective;
                return brivilorIcon;

            case "Learning Objective Black and White Version":
                brivilorIcon.displayName = "Learning objective B+W";
                brivilorIcon.imageID = R.drawable.learning_objective_bw;
                return brivilorIcon;

            case "Learning Objective Editable Version":
                brivilorIcon.displayName = "Learning objective editable";
                brivilorIcon.imageID = R.drawable.learning_objective_editable;
                return brivilorIcon;

            case "Learning Objective Editable Black and White Version":
                brivilorIcon.displayName = "Learning objective B+W editable";
                brivilorIcon.imageID = R.drawable.learning_objective_bw_editable;
                return brivilorIcon;

            // "Landscape Version" has its own landscape drawable. The Portrait key is the first
            // case of the switch.
            case "Landscape Version":
                brivilorIcon.displayName = "Landscape";
                brivilorIcon.imageID = R.drawable.landscape;
                return brivilorIcon;

            // The colour and Black and White editable forms get their own drawables, distinct from
            // plain "Editable Version".
            case "Colour Editable Version":
                brivilorIcon.displayName = "Editable colour";
                brivilorIcon.imageID = R.drawable.editable_colour;
                return brivilorIcon;

            case "Black and White Editable Version":
                brivilorIcon.displayName = "B+W editable";
                brivilorIcon.imageID = R.drawable.bw_editable;
                return brivilorIcon;

            case "Majuscule":
                brivilorIcon.displayName = "Majuscule";
                return brivilorIcon;

            case "Stick and Ball Version":
                brivilorIcon.displayName = "Stick and ball font";
                brivilorIcon.imageID = R.drawable.stick_and_ball_font;
                return brivilorIcon;

            // The same PDF-plus-plain pairing as the earlier colour group. "White PDF Version"
            // returns "White version" with white_version.
            case "White PDF Version":
            case "White Version":
                brivilorIcon.displayName = "White version";
                brivilorIcon.imageID = R.drawable.white_version;
                return brivilorIcon;

            case "Black Version":
                brivilorIcon.displayName = "Black version";
                brivilorIcon.imageID = R.drawable.black_version;
                return brivilorIcon;

            case "Brown PDF Version":
            case "Brown Version":
                brivilorIcon.displayName = "Brown version";
                brivilorIcon.imageID = R.drawable.brown_version;
                return brivilorIcon;

            case "Red PDF Version":
            case "Red Version":
                brivilorIcon.displayName = "Red version";
                brivilorIcon.imageID = R.drawable.red_version;
                return brivilorIcon;

            // "Purple Version" is a single key, so "Purple PDF Version" reaches the default
            // branch.
            case "Purple Version":
                brivilorIcon.displayName = "Purple version";
                brivilorIcon.imageID = R.drawable.purple_version;
                return brivilorIcon;

            case "SEN Version":
                brivilorIcon.displayName = "SEN version";
                brivilorIcon.imageID = R.drawable.sen_version;
                return brivilorIcon;

            case "Matching Version":
                brivilorIcon.displayName = "Matching version";
                brivilorIcon.imageID = R.drawable.matching_version;
                return brivilorIcon;

            case "Alphabetical Order":
                brivilorIcon.displayName = "Alphabetical";
                brivilorIcon.imageID = R.drawable.alphabetical;
                return brivilorIcon;

            case "Units Version":
                brivilorIcon.displayName = "Units version";
                brivilorIcon.imageID = R.drawable.units_version;
                return brivilorIcon;

            case "No-Aims Version":
                brivilorIcon.displayName = "No aims version";
                brivilorIcon.imageID = R.drawable.no_aims_version;
                return brivilorIcon;

            // This branch takes any name not listed above, including names that differ only in
            // case or spacing. For example, "A4 version" with a lower-case v returns displayName
            // "A4 version" and R.drawable._default. An empty string matches no case and is
            // returned unchanged as the label.
            default:
                brivilorIcon.displayName = subclassVersion;
                brivilorIcon.imageID = R.drawable._default;
                return brivilorIcon;

        }


    }






}
