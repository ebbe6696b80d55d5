/*
 * A text view that renders in the bundled bold font, whether it is built from code or inflated
 * from a layout; each of the three constructors sets the typeface right after the superclass
 * initialises.
 */
package today.radiokhmer.app.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import today.radiokhmer.app.utils.FontManager;

public class KHBTextView extends AppCompatTextView {

    public KHBTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public KHBTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public KHBTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // FontManager returns the cached face for this path, or null when the asset fails to load.
        Typeface tf = FontManager.getTypeface("fonts/FontBold.ttf", context);
        setTypeface(tf);
    }
}
