/*
 * Banner keeps one page view per picture in pages. With two or more pictures, a copy of the last
 * picture sits at the front and a copy of the first at the end, so paging can run past either end.
 * currentItem mirrors the pager through onPageSelected, and when the pager settles on a copy,
 * normaliseEdgePage jumps without animation to the matching real page. Auto-play is a Runnable on
 * a main-thread Handler that reposts itself after each step; touches, detaching from the window
 * and stopAutoPlay remove it. start() must follow the setters, since it reads them to build the
 * pages and indicator.
 */
package com.selritor.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's picture carousel: a ViewPager of images (each filled through the ImageLoader), an
 * optional dot or number indicator at the bottom, endless looping, and auto-play that pauses
 * while the user touches it. Configure with the setters, then call start(); taps report the
 * picture's position (0-based) to the OnBannerListener.
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {

    /** Banner styles (setBannerStyle). */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;

    /** Indicator positions (setIndicatorGravity). */
    public static final int LEFT = 5;
    public static final int CENTER = BannerConfig.CENTER;
    public static final int RIGHT = 7;

    private static final int DEFAULT_DELAY = 2000;

    private final LoopViewPager viewPager;
    private final LinearLayout dotIndicator;
    private final TextView numIndicator;
    /**
     * Bound to the main looper, so autoPlayTask always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read by start() when it builds the pages, so setImages changes nothing shown until start()
     * runs again.
     */
    private final List<Object> images = new ArrayList<>();
    private final List<View> pages = new ArrayList<>();
    private final int dotSize;
    private final int dotMargin;

    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = CIRCLE_INDICATOR;
    private int indicatorGravity = CENTER;
    private boolean autoPlay = true;
    private int delayTime = DEFAULT_DELAY;
    /**
     * Set by the first start(); until then isAutoPlay only stores the flag and attaching does not
     * start the timer.
     */
    private boolean started;
    /**
     * Number of pictures as of the last start(), not the pager's page count.
     */
    private int count;
    /**
     * Pager page index, including the copies at positions 0 and count + 1.
     */
    private int currentItem;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once there is at most one picture or auto-play was turned
            // off.
            if (count > 1 && autoPlay) {
                showNext();
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels rounded to nearest: at density 2.0, 6 * 2 + 0.5 = 12.5 gives 12 px
        // dots, and 4 * 2 + 0.5 gives 8 px margins.
        dotSize = (int) (6 * density + 0.5f);
        dotMargin = (int) (4 * density + 0.5f);

        viewPager = new LoopViewPager(context);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        dotIndicator = new LinearLayout(context);
        dotIndicator.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) (8 * density + 0.5f);
        dotIndicator.setPadding(padding, padding, padding, padding);
        addView(dotIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        numIndicator.setGravity(Gravity.CENTER);
        GradientDrawable numBackground = new GradientDrawable();
        // Half-transparent black rounded background behind the "n/count" text.
        numBackground.setColor(0x80000000);
        numBackground.setCornerRadius(10 * density);
        numIndicator.setBackground(numBackground);
        numIndicator.setPadding(padding, padding / 4, padding, padding / 4);
        LayoutParams numParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END);
        numParams.setMargins(padding, padding, padding, padding);
        addView(numIndicator, numParams);
        numIndicator.setVisibility(GONE);
    }

    // ---- configuration ----

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * The pictures: anything the ImageLoader understands (URLs, drawable ids, ...).
     */
    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    /**
     * The page transition, as a PageTransformer class with a no-argument constructor.
     */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        // null removes any transition.
        if (transformer == null) {
            viewPager.setPageTransformer(false, null);
            return this;
        }
        try {
            // newInstance needs an accessible no-argument constructor; any failure falls back to
            // no transition instead of throwing.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            viewPager.setPageTransformer(false, null);
        }
        return this;
    }

    public Banner isAutoPlay(boolean isAutoPlay) {
        this.autoPlay = isAutoPlay;
        // Before start() the flag is only stored, and start() reads it.
        if (started) {
            if (isAutoPlay) {
                startAutoPlay();
            } else {
                stopAutoPlay();
            }
        }
        return this;
    }

    /**
     * @param delayTime milliseconds each picture stays during auto-play
     */
    public Banner setDelayTime(int delayTime) {
        // Zero or negative values fall back to DEFAULT_DELAY rather than letting the task repost
        // at once.
        this.delayTime = delayTime > 0 ? delayTime : DEFAULT_DELAY;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * @param scroll false stops the user from swiping; pages then change only through
     *               auto-play, setToNext and setToLast
     */
    public Banner setViewPagerIsScroll(boolean scroll) {
        // Checked by LoopViewPager on each touch, so it can change at any time.
        viewPager.scrollable = scroll;
        return this;
    }

    /**
     * Builds the pages and the indicator from the current settings and starts auto-play if it
     * is on. May be called again after new images were set.
     */
    public Banner start() {
        // Clears a pending step so it cannot fire while the pages are being replaced.
        stopAutoPlay();
        started = true;
        count = images.size();
        pages.clear();
        // Two extra pages hold the edge copies. For example, 3 pictures give pages 0 to 4 showing
        // pictures 2, 0, 1, 2, 0. One picture gets a single page with no loop, and no pictures
        // give no pages.
        int pageCount = count > 1 ? count + 2 : count;
        for (int i = 0; i < pageCount; i++) {
            pages.add(createPage(toRealPosition(i)));
        }
        buildIndicator();
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setOffscreenPageLimit(1);
        // Page 1 is the first real picture when copies exist.
        currentItem = count > 1 ? 1 : 0;
        viewPager.setCurrentItem(currentItem, false);
        // Marks the first picture directly, without relying on onPageSelected being reported for
        // the initial page.
        updateIndicator(0);
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        // Removing first keeps at most one pending step, so repeated calls, as on every touch
        // release, restart the full delay rather than stacking timers.
        handler.removeCallbacks(autoPlayTask);
        if (count > 1 && autoPlay) {
            handler.postDelayed(autoPlayTask, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    /**
     * Moves to the next picture (after the last comes the first).
     */
    public void setToNext() {
        showNext();
    }

    /**
     * Moves to the previous picture (before the first comes the last).
     */
    public void setToLast() {
        if (count <= 1) {
            return;
        }
        // From page 1 this steps onto the copy at 0, which is swapped for page count once
        // scrolling stops.
        normaliseEdgePage();
        viewPager.setCurrentItem(currentItem - 1, true);
    }

    private void showNext() {
        if (count <= 1) {
            return;
        }
        // The jump off an edge copy reports through onPageSelected, so currentItem is already
        // updated when the next line steps from it. With 3 pictures, page 4 jumps to 1 and then
        // moves to 2.
        normaliseEdgePage();
        viewPager.setCurrentItem(currentItem + 1, true);
    }

    /**
     * The copies at both ends (the last picture before the first, the first after the last)
     * are swapped for the real page without animation.
     */
    private void normaliseEdgePage() {
        if (count <= 1) {
            return;
        }
        // With 3 pictures, page 0 shows picture 2 and jumps to page 3, while page 4 shows picture
        // 0 and jumps to page 1.
        if (currentItem == 0) {
            viewPager.setCurrentItem(count, false);
        } else if (currentItem == count + 1) {
            viewPager.setCurrentItem(1, false);
        }
    }

    /**
     * Position of the picture (0-based) shown on a page of the looping pager.
     */
    public int toRealPosition(int position) {
        // One picture or none maps every page to 0.
        if (count <= 1) {
            return 0;
        }
        // Shifts by one for the leading copy and wraps negatives. With 3 pictures, page 0 gives -1
        // % 3 = -1, plus 3 is 2; page 4 gives 3 % 3 = 0.
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    // ---- building ----

    private View createPage(final int realPosition) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Without an ImageLoader the page stays empty but still takes taps.
        if (imageLoader != null && realPosition < images.size()) {
            imageLoader.displayImage(getContext(), images.get(realPosition), imageView);
        }
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // realPosition is captured per page, so a copy reports the same position as
                    // the picture it duplicates.
                    listener.OnBannerClick(realPosition);
                }
            }
        });
        return imageView;
    }

    private void buildIndicator() {
        dotIndicator.removeAllViews();
        int horizontal;
        if (indicatorGravity == LEFT) {
            horizontal = Gravity.START;
        } else if (indicatorGravity == RIGHT) {
            horizontal = Gravity.END;
        } else {
            // CENTER and anything unknown.
            horizontal = Gravity.CENTER_HORIZONTAL;
        }
        // The dot row was added with FrameLayout params in the constructor, so the cast holds;
        // only its gravity changes here, and the number indicator keeps its bottom-end place.
        LayoutParams params = (LayoutParams) dotIndicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | horizontal;
        dotIndicator.setLayoutParams(params);
        // Dots need two or more pictures, while the number also shows for a single picture, as
        // "1/1".
        boolean dots = bannerStyle == CIRCLE_INDICATOR && count > 1;
        boolean number = bannerStyle == NUM_INDICATOR && count > 0;
        dotIndicator.setVisibility(dots ? VISIBLE : GONE);
        numIndicator.setVisibility(number ? VISIBLE : GONE);
        if (!dots) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            dotParams.leftMargin = dotMargin;
            dotParams.rightMargin = dotMargin;
            dotIndicator.addView(dot, dotParams);
        }
    }

    private void updateIndicator(int realPosition) {
        // Each dot gets a fresh oval, opaque white for the shown picture and translucent white
        // otherwise. With no dots the loop does nothing.
        for (int i = 0; i < dotIndicator.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == realPosition ? Color.WHITE : 0x88FFFFFF);
            dotIndicator.getChildAt(i).setBackground(drawable);
        }
        if (count > 0) {
            // Shown 1-based: picture 1 of 3 reads "2/3".
            numIndicator.setText((realPosition + 1) + "/" + count);
        }
    }

    // ---- paging ----

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentItem in step with the pager for every change, from swipes and from
        // setCurrentItem calls alike.
        currentItem = position;
        updateIndicator(toRealPosition(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Swaps an edge copy for its real page only once movement has stopped, so the jump is
            // not seen mid-animation.
            normaliseEdgePage();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pauses the timer while a finger is down and restarts the full delay on release or
        // cancel; the event still goes on to the pager.
        if (autoPlay && started) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || action == MotionEvent.ACTION_OUTSIDE) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the auto-play that onDetachedFromWindow stopped.
        if (started && autoPlay) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the handler from stepping the pager while the view is off screen.
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Pages are built once in start() and reused. A view can have only one parent, so it
            // is detached from any old one first.
            View page = pages.get(position);
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * ViewPager whose swiping can be switched off.
     */
    private static class LoopViewPager extends ViewPager {

        boolean scrollable = true;

        LoopViewPager(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // Returning false here and in onTouchEvent keeps the pager from taking or acting on
            // touches, which blocks swiping while taps still reach the pages.
            return scrollable && super.onInterceptTouchEvent(ev);
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return scrollable && super.onTouchEvent(ev);
        }
    }
}
