package galderex.bikephotoeditor.Activity;

/**
 * Color palette callback that ignores the selected value.
 */
class BikeNoOpIntListener implements ColorPalette.IntCallback {

    final BikeActivity activity;

    BikeNoOpIntListener(BikeActivity bikeActivity) {
        this.activity = bikeActivity;
    }

    @Override
    public void onSelected(int i) {
    }
}
