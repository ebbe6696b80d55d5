/*
 * The plain text view used across the row holders, drawn in the bundled regular font; all three
 * constructors load it through FontManager after the superclass initialises.
 */
package today.radiokhmer.app.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import today.radiokhmer.app.utils.FontManager;

public class KHTextView extends AppCompatTextView {

    public KHTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public KHTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public KHTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // The first view to request this path creates the face from assets, and later views get
        // the cached one.
        Typeface tf = FontManager.getTypeface("fonts/Font.ttf", context);
        setTypeface(tf);
    }
}
