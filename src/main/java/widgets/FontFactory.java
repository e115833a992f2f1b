/*
 * Each method builds a Typeface from a platform family name and a style, one per spinner position.
 * The method order is the spinner order, so inserting a font shifts every later position. Family
 * names are resolved by the platform's font configuration, not loaded from assets.
 */
package widgets;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The 24 fonts of the text dialog, in spinner order: the platform's own families and styles.
 */
public class FontFactory {
    /**
     * Positions one to four: sans-serif in all four styles.
     */
    public static Typeface firstFont(Context context) {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }

    public static Typeface secondFont(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD);
    }

    public static Typeface thirdFont(Context context) {
        return Typeface.create("sans-serif", Typeface.ITALIC);
    }

    public static Typeface fourthFont(Context context) {
        return Typeface.create("sans-serif", Typeface.BOLD_ITALIC);
    }

    /**
     * Positions five to eight: serif in all four styles.
     */
    public static Typeface fifthFont(Context context) {
        return Typeface.create("serif", Typeface.NORMAL);
    }

    public static Typeface sixthFont(Context context) {
        return Typeface.create("serif", Typeface.BOLD);
    }

    public static Typeface seventhFont(Context context) {
        return Typeface.create("serif", Typeface.ITALIC);
    }

    public static Typeface eighthFont(Context context) {
        return Typeface.create("serif", Typeface.BOLD_ITALIC);
    }

    /**
     * Monospace, normal and bold only.
     */
    public static Typeface ninthFont(Context context) {
        return Typeface.create("monospace", Typeface.NORMAL);
    }

    public static Typeface tenthFont(Context context) {
        return Typeface.create("monospace", Typeface.BOLD);
    }

    /**
     * Condensed sans-serif in normal, bold and italic.
     */
    public static Typeface eleventhFont(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    }

    public static Typeface twelfthFont(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.BOLD);
    }

    public static Typeface thirteenthFont(Context context) {
        return Typeface.create("sans-serif-condensed", Typeface.ITALIC);
    }

    /**
     * Light weight, normal and italic.
     */
    public static Typeface fourteenthFont(Context context) {
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }

    public static Typeface fifteenthFont(Context context) {
        return Typeface.create("sans-serif-light", Typeface.ITALIC);
    }

    /**
     * Medium weight, normal style only.
     */
    public static Typeface sixteenthFont(Context context) {
        return Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    /**
     * Thin weight, normal and italic.
     */
    public static Typeface seventeenthFont(Context context) {
        return Typeface.create("sans-serif-thin", Typeface.NORMAL);
    }

    public static Typeface eighteenthFont(Context context) {
        return Typeface.create("sans-serif-thin", Typeface.ITALIC);
    }

    /**
     * Black weight, normal style only.
     */
    public static Typeface nineteenthFont(Context context) {
        return Typeface.create("sans-serif-black", Typeface.NORMAL);
    }

    /**
     * Cursive family, normal and bold.
     */
    public static Typeface twentiethFont(Context context) {
        return Typeface.create("cursive", Typeface.NORMAL);
    }

    public static Typeface twentyFirstFont(Context context) {
        return Typeface.create("cursive", Typeface.BOLD);
    }

    /**
     * Casual family, normal style.
     */
    public static Typeface twentySecondFont(Context context) {
        return Typeface.create("casual", Typeface.NORMAL);
    }

    /**
     * Serif monospace, normal style.
     */
    public static Typeface twentyThirdFont(Context context) {
        return Typeface.create("serif-monospace", Typeface.NORMAL);
    }

    /**
     * Small capitals, the last spinner position.
     */
    public static Typeface twentyFourthFont(Context context) {
        return Typeface.create("sans-serif-smallcaps", Typeface.NORMAL);
    }
}
