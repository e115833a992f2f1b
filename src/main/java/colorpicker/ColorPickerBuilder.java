/*
 * Fluent builder: each setter stores one option and returns this, and nothing is created until
 * build. build wires a ColorWheelView and a hex EditText to each other in both directions, so a
 * wheel touch rewrites the text and typed text moves the wheel. The positive button then reads the
 * wheel's current colour. Options must be set before build, because later setter calls do not
 * affect a dialog already built.
 */
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import callback.IntCallback;
import colorwheel.ColorWheelView;
import colorwheel.ShapeOption;

/**
 * Builds the colour dialog: a colour wheel, an optional hex field, ok and cancel.
 */
public class ColorPickerBuilder {
    private final Context context;
    /**
     * By default the dialog starts on white, with circle swatches and ten rings.
     */
    private int color = Color.WHITE;
    private ShapeOption.ShapeType type = ShapeOption.ShapeType.CIRCLE;
    /**
     * Ring count for the wheel: ring r holds 6r swatches with one at the centre, so 10 rings give
     * 1 + 6 + 12 + ... + 54 = 271 swatches.
     */
    private int density = 10;
    private IntCallback colorListener;
    private CharSequence okText, cancelText;
    private ColorPickListener okListener;
    private DialogInterface.OnClickListener cancelListener;
    private boolean showEdit;
    private int editTextColor = Color.BLACK;

    private ColorPickerBuilder(Context context) {
        this.context = context;
    }

    public static ColorPickerBuilder with(Context context) {
        return new ColorPickerBuilder(context);
    }

    public ColorPickerBuilder initialColor(int color) {
        this.color = color;
        return this;
    }

    public ColorPickerBuilder wheelType(ShapeOption.ShapeType type) {
        this.type = type;
        return this;
    }

    public ColorPickerBuilder density(int density) {
        this.density = density;
        return this;
    }

    public ColorPickerBuilder setColorListener(IntCallback listener) {
        this.colorListener = listener;
        return this;
    }

    public ColorPickerBuilder setPositiveButton(CharSequence text, ColorPickListener listener) {
        this.okText = text;
        this.okListener = listener;
        return this;
    }

    public ColorPickerBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.cancelText = text;
        this.cancelListener = listener;
        return this;
    }

    public ColorPickerBuilder showColorEdit(boolean show) {
        this.showEdit = show;
        return this;
    }

    public ColorPickerBuilder setEditTextColor(int color) {
        this.editTextColor = color;
        return this;
    }

    public AlertDialog build() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final ColorWheelView wheel = new ColorWheelView(context, type, density, color);
        // The wheel is 300 dp tall and as wide as the dialog.
        layout.addView(wheel, LinearLayout.LayoutParams.MATCH_PARENT, (int) (300 * context.getResources().getDisplayMetrics().density));
        final EditText edit = new EditText(context);
        edit.setSingleLine();
        edit.setTextColor(editTextColor);
        // %08X prints all eight hex digits including alpha, e.g. opaque white is #FFFFFFFF, a form
        // Color.parseColor reads back.
        edit.setText(String.format("#%08X", color));
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Every edit tries to parse. setColor only redraws and does not fire the
                    // wheel's listener, so typing never loops back into setText.
                    wheel.setColor(Color.parseColor(s.toString()));
                } catch (IllegalArgumentException e) {
                    // Not a colour (yet): the wheel keeps its colour.
                }
            }
        });
        // The field is built and wired even when hidden; showEdit decides only whether it joins
        // the layout.
        if (showEdit) {
            layout.addView(edit);
        }
        // The setText in this listener fires afterTextChanged, which parses the same value and
        // sets the wheel to the colour it already holds.
        wheel.setListener(new IntCallback() {
            @Override
            public void onSelected(int selected) {
                edit.setText(String.format("#%08X", selected));
                // colorListener is called on every touch event the wheel handles, including each
                // move of a drag.
                colorListener.onSelected(selected);
            }
        });
        return new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The wheel is read at click time, so the result is the last touched
                        // swatch or the last parsable text.
                        okListener.onColorSelected(dialog, wheel.getColor(), new Integer[]{wheel.getColor()});
                    }
                })
                .setNegativeButton(cancelText, cancelListener)
                .create();
    }
}
