// Stand-in for ImageSlideshow's ImageSlider, written for this app.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.denzcoskun.imageslider.models.SlideModel;

import java.util.Collections;
import java.util.List;

/**
 * Shows the slides of its list in turn, moving to the next one every few seconds while attached
 * to a window and wrapping around after the last.
 */
public class ImageSlider extends ImageView {
    private static final long SLIDE_DELAY_MS = 3000;

    private List<SlideModel> slides = Collections.emptyList();
    private int current;
    private final Runnable nextSlide = () -> showSlide(current + 1);

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the first slide at once. The list is kept by reference, not copied. */
    public void setImageList(List<SlideModel> imageList) {
        slides = imageList;
        showSlide(0);
    }

    private void showSlide(int index) {
        removeCallbacks(nextSlide);
        if (slides.isEmpty()) return;
        current = index % slides.size();
        SlideModel slide = slides.get(current);
        setScaleType(slide.scaleType.scaleType);
        setImageResource(slide.imageResId);
        if (isAttachedToWindow()) postDelayed(nextSlide, SLIDE_DELAY_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(nextSlide);
        if (!slides.isEmpty()) postDelayed(nextSlide, SLIDE_DELAY_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(nextSlide);
        super.onDetachedFromWindow();
    }
}
