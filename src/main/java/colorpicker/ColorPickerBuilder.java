package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import callback.IntCallback;
import colorwheel.ShapeOption;

public class ColorPickerBuilder {
    public static ColorPickerBuilder with(Context context) { throw new UnsupportedOperationException("issue 6"); }
    public ColorPickerBuilder initialColor(int color) { throw new UnsupportedOperationException("issue 6"); }
    public ColorPickerBuilder wheelType(ShapeOption.ShapeType type) { throw new UnsupportedOperationException("issue 6"); }
    public ColorPickerBuilder density(int density) { throw new UnsupportedOperationException("issue 6"); }
    public ColorPickerBuilder setColorListener(IntCallback listener) { throw new UnsupportedOperationException("issue 6"); }
    public ColorPickerBuilder setPositiveButton(CharSequence text, ColorPickListener listener) { throw new UnsupportedOperationException("issue 6"); }
    public ColorPickerBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) { throw new UnsupportedOperationException("issue 6"); }
    public ColorPickerBuilder showColorEdit(boolean show) { throw new UnsupportedOperationException("issue 6"); }
    public ColorPickerBuilder setEditTextColor(int color) { throw new UnsupportedOperationException("issue 6"); }
    public AlertDialog build() { throw new UnsupportedOperationException("issue 6"); }
}
