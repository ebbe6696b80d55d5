package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

/**
 * Stand-in for the auto image slider's SliderView: a ViewPager that shows the adapter's pages
 * and, once auto-cycle is started, moves to another page every scroll-time seconds. The
 * indicator and transition settings are only kept; no indicator is drawn.
 */
public class SliderView extends ViewPager {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCycleRunnable = new Runnable() {
        @Override
        public void run() {
            moveToNextPage();
            mHandler.postDelayed(this, mScrollTimeInSec * 1000L);
        }
    };

    private IndicatorAnimationType mIndicatorAnimation;
    private SliderAnimations mTransformAnimation;
    private int mAutoCycleDirection;
    private int mIndicatorSelectedColor;
    private int mIndicatorUnselectedColor;
    private int mScrollTimeInSec = 2;
    private boolean mCycling;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> sliderAdapter) {
        SliderPagerAdapter pagerAdapter = new SliderPagerAdapter(sliderAdapter);
        sliderAdapter.setPagerAdapter(pagerAdapter);
        setAdapter(pagerAdapter);
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        mIndicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        mTransformAnimation = animation;
    }

    /**
     * The direction is only kept: the stand-in always moves forward, from the last page back to
     * the first.
     */
    public void setAutoCycleDirection(int direction) {
        mAutoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        mIndicatorSelectedColor = color;
    }

    public void setIndicatorUnselectedColor(int color) {
        mIndicatorUnselectedColor = color;
    }

    /**
     * Defaults to 2 seconds; takes effect from the next move when auto-cycle is already running.
     */
    public void setScrollTimeInSec(int seconds) {
        mScrollTimeInSec = seconds;
    }

    /**
     * The first move comes one scroll time after this call. Cycling pauses while the slider is
     * off the window and resumes when it is attached again.
     */
    public void startAutoCycle() {
        mCycling = true;
        mHandler.removeCallbacks(mCycleRunnable);
        mHandler.postDelayed(mCycleRunnable, mScrollTimeInSec * 1000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCycling) {
            startAutoCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mCycleRunnable);
        super.onDetachedFromWindow();
    }

    private void moveToNextPage() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            setCurrentItem((getCurrentItem() + 1) % count, true);
        }
    }

    /**
     * Builds every page from a fresh view holder; pages are never reused, so a data change
     * rebuilds them all.
     */
    private static final class SliderPagerAdapter extends PagerAdapter {

        private final SliderViewAdapter<?> mSliderAdapter;

        SliderPagerAdapter(SliderViewAdapter<?> sliderAdapter) {
            mSliderAdapter = sliderAdapter;
        }

        @Override
        public int getCount() {
            return mSliderAdapter.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = mSliderAdapter.createPage(container, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
