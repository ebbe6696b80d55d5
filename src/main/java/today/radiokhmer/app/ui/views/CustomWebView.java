/*
 * A WebView that claims every touch it receives, so a scrolling parent does not take over gestures
 * meant for the page.
 */
package today.radiokhmer.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Asks its ancestors not to intercept later events of this gesture, then lets the normal
        // touch handling run.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(ev);
    }
}
