/*
 * An editable text field drawn in the bundled regular font, the same asset KHTextView uses; every
 * constructor applies it after the superclass sets up, so inflated and code-built fields match.
 */
package today.radiokhmer.app.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import today.radiokhmer.app.utils.FontManager;

public class KHETextView extends AppCompatEditText {

    public KHETextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public KHETextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public KHETextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // Because of the shared cache, all fields that use this path reuse one Typeface object.
        Typeface tf = FontManager.getTypeface("fonts/Font.ttf", context);
        setTypeface(tf);
    }
}
