/*
 * Single callback that the colour wheel fires with the packed ARGB colour of each touched swatch.
 */
package callback;

/**
 * Told of each colour as the user moves over the colour wheel.
 */
public interface IntCallback {
    void onSelected(int color);
}
