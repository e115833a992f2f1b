/*
 * Static fields give every class one shared copy for the whole process, not one per screen.
 */
package editor;

/**
 * State of the erase screen shared with its listeners.
 */
public class EraseSettings {
    // Height of the picture as scaled to the erase canvas.
    public static int scaledHeight;
    public static boolean editInProgress;
    public static boolean eraseInProgress;
}
