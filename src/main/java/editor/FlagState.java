/*
 * Process-wide static flags; each starts false until something assigns it.
 */
package editor;

/**
 * How the last erase ended.
 */
public class FlagState {
    public static boolean eraseFinished;
    public static boolean eraseCancelled;
}
