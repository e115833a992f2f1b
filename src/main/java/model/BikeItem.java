/*
 * Immutable pair of resource ids, set once in the constructor and read through getters; nothing
 * here checks that they are valid.
 */
package model;

/**
 * One entry of a picture list: the picture and the thumbnail that the list shows for it.
 */
public class BikeItem {
    private final int resId;
    private final int thumbId;

    public BikeItem(int resId, int thumbId) {
        this.resId = resId;
        this.thumbId = thumbId;
    }

    public int getResId() {
        return resId;
    }

    public int getThumbId() {
        return thumbId;
    }
}
