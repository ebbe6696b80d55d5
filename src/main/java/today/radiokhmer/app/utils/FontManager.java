/*
 * Caches asset typefaces by path in a static map, so later requests for a path that loaded once
 * reuse one object.
 */
package today.radiokhmer.app.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontManager {
    private static HashMap<String, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(String fontname, Context context) {
        Typeface typeface = fontCache.get(fontname);

        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontname);
            } catch (Exception e) {
                // A failed load returns null without caching anything, so the next call for that
                // path tries again.
                return null;
            }

            fontCache.put(fontname, typeface);
        }
        return typeface;
    }
}
