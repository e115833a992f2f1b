/*
 * Single-method callback; implementers react in onTouched, which takes no arguments.
 */
package galderex.bikephotoeditor.MyTouch;

/**
 * Told when the user touches the canvas or picks another tool.
 */
public interface TouchCallback {
    void onTouched();
}
