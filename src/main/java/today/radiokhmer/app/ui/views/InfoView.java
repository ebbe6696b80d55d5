/*
 * Switches one overlay between loading (spinner with optional text), info (text with optional
 * retry button) and hidden. Each show call sets the visibility of all three children itself, so
 * the result does not depend on the previous state.
 */
package today.radiokhmer.app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import today.radiokhmer.app.databinding.LayoutInfoViewBinding;

/**
 * Covers a list while it loads, or shows a message in its place, with a retry button when a retry
 * listener is given.
 */
public class InfoView extends FrameLayout {

    private LayoutInfoViewBinding binding;

    public InfoView(Context context) {
        this(context, null);
    }

    public InfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent with attach set to true puts the layout's views inside this
        // FrameLayout.
        binding = LayoutInfoViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(boolean isShow) {
        if (isShow) {
            showLoading();
        } else {
            hide();
        }
    }

    public void showLoading(String message) {
        setVisibility(VISIBLE);
        binding.progressBar.setVisibility(VISIBLE);
        binding.txtInfo.setText(message);
        // An empty message, as from showLoading(), hides the text so only the spinner shows.
        binding.txtInfo.setVisibility(message.isEmpty() ? GONE : VISIBLE);
        binding.btnRetry.setVisibility(GONE);
    }

    public void showInfo(String message) {
        showInfo(message, (OnClickListener) null);
    }

    public void showInfo(String message, boolean isShow) {
        if (isShow) {
            showInfo(message);
        } else {
            hide();
        }
    }

    public void showInfo(String message, OnClickListener onRetryClickListener) {
        setVisibility(VISIBLE);
        binding.progressBar.setVisibility(GONE);
        binding.txtInfo.setText(message);
        binding.txtInfo.setVisibility(VISIBLE);
        // A null listener also clears the previous one, so an old retry action cannot fire.
        binding.btnRetry.setOnClickListener(onRetryClickListener);
        binding.btnRetry.setVisibility(onRetryClickListener == null ? GONE : VISIBLE);
    }

    public void hide() {
        // Only the overlay is hidden; the children keep their last visibility until the next show
        // call resets it.
        setVisibility(GONE);
    }
}
