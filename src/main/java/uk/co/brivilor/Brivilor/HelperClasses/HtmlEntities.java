/*
 * Decodes HTML character references in a string in one regex pass: ENTITY finds each candidate,
 * decode turns its inner text into characters through the NAMED table or by parsing a decimal or
 * hex code point, and unescapeHtml splices that in, keeping the original text wherever decode
 * gives null. NAMED is filled once by the static initialiser and afterwards only read.
 */
package uk.co.brivilor.Brivilor.HelperClasses;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decodes the HTML character references that the API leaves in comments and descriptions. Tags are
 * not touched.
 */
public class HtmlEntities {

    /**
     * Group 1 is the text between & and ;. At most 7 decimal or 6 hex digits keep Integer.parseInt
     * in decode within int range; names are 2 to 8 characters, starting with a letter.
     */
    private static final Pattern ENTITY = Pattern.compile("&(#[0-9]{1,7}|#[xX][0-9a-fA-F]{1,6}|[a-zA-Z][a-zA-Z0-9]{1,7});");

    private static final Map<String, String> NAMED = new HashMap<>();

    static {
        // Keys are case-sensitive, so &Eacute; and &eacute; are separate entries and &AMP; is left
        // undecoded.
        String[][] entities = {
                {"amp", "&"}, {"lt", "<"}, {"gt", ">"}, {"quot", "\""}, {"apos", "'"},
                {"nbsp", "\u00A0"}, {"pound", "\u00A3"}, {"euro", "\u20AC"}, {"cent", "\u00A2"},
                {"yen", "\u00A5"}, {"copy", "\u00A9"}, {"reg", "\u00AE"}, {"trade", "\u2122"},
                {"deg", "\u00B0"}, {"plusmn", "\u00B1"}, {"times", "\u00D7"}, {"divide", "\u00F7"},
                {"frac14", "\u00BC"}, {"frac12", "\u00BD"}, {"frac34", "\u00BE"},
                {"sup2", "\u00B2"}, {"sup3", "\u00B3"}, {"micro", "\u00B5"}, {"para", "\u00B6"},
                {"sect", "\u00A7"}, {"middot", "\u00B7"}, {"laquo", "\u00AB"}, {"raquo", "\u00BB"},
                {"iexcl", "\u00A1"}, {"iquest", "\u00BF"}, {"shy", "\u00AD"},
                {"ndash", "\u2013"}, {"mdash", "\u2014"}, {"lsquo", "\u2018"}, {"rsquo", "\u2019"},
                {"sbquo", "\u201A"}, {"ldquo", "\u201C"}, {"rdquo", "\u201D"}, {"bdquo", "\u201E"},
                {"hellip", "\u2026"}, {"bull", "\u2022"}, {"dagger", "\u2020"}, {"prime", "\u2032"},
                {"agrave", "\u00E0"}, {"aacute", "\u00E1"}, {"acirc", "\u00E2"}, {"auml", "\u00E4"},
                {"ccedil", "\u00E7"}, {"egrave", "\u00E8"}, {"eacute", "\u00E9"}, {"ecirc", "\u00EA"},
                {"euml", "\u00EB"}, {"iacute", "\u00ED"}, {"iuml", "\u00EF"}, {"ntilde", "\u00F1"},
                {"oacute", "\u00F3"}, {"ocirc", "\u00F4"}, {"ouml", "\u00F6"}, {"uacute", "\u00FA"},
                {"uuml", "\u00FC"}, {"szlig", "\u00DF"}, {"Aacute", "\u00C1"}, {"Eacute", "\u00C9"},
                {"Ntilde", "\u00D1"}, {"Ouml", "\u00D6"}, {"Uuml", "\u00DC"}, {"Auml", "\u00C4"},
        };
        for (String[] entity : entities) {
            NAMED.put(entity[0], entity[1]);
        }
    }

    /**
     * Replaces named references ({@code &amp;}, {@code &pound;}, ...) and numeric ones
     * ({@code &#39;}, {@code &#x27;}) with their characters, in one pass, so {@code &amp;lt;}
     * gives {@code &lt;}. A reference it does not know is left as it is. Null gives null.
     */
    public static String unescapeHtml(String text) {
        if (text == null || text.indexOf('&') < 0) {
            return text;
        }
        Matcher matcher = ENTITY.matcher(text);
        StringBuffer result = new StringBuffer(text.length());
        while (matcher.find()) {
            String replacement = decode(matcher.group(1));
            // quoteReplacement stops a dollar sign or backslash in the output being read as a
            // group reference, as when &#36; decodes to a dollar sign. An unknown reference is put
            // back unchanged from group().
            matcher.appendReplacement(result, Matcher.quoteReplacement(replacement != null ? replacement : matcher.group()));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private static String decode(String entity) {
        if (entity.charAt(0) != '#') {
            return NAMED.get(entity);
        }
        boolean hex = entity.length() > 1 && (entity.charAt(1) == 'x' || entity.charAt(1) == 'X');
        // For &#x27; the group is #x27: hex is true and "27" in base 16 gives 39, an apostrophe.
        int codePoint = Integer.parseInt(entity.substring(hex ? 2 : 1), hex ? 16 : 10);
        // Zero, values above U+10FFFF and lone surrogate values have no character, so null keeps
        // the reference as written; Character.toChars would throw for out-of-range values.
        if (codePoint == 0 || codePoint > Character.MAX_CODE_POINT
                || (codePoint >= 0xD800 && codePoint <= 0xDFFF)) {
            return null;
        }
        return new String(Character.toChars(codePoint));
    }
}
