/*
 * A text view drawn in the bundled KhmerOSMoul font, set by each constructor once the superclass
 * has run, so it takes the place of any typeface applied from XML attributes or style.
 */
package today.radiokhmer.app.ui.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import today.radiokhmer.app.utils.FontManager;

public class KHMoulTextView extends AppCompatTextView {

    public KHMoulTextView(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public KHMoulTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public KHMoulTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        // When the load fails, FontManager returns null, and that null is what reaches
        // setTypeface.
        Typeface tf = FontManager.getTypeface("fonts/KhmerOSMoul.ttf", context);
        setTypeface(tf);
    }
}
