// Stand-in for ImageSlideshow's SlideModel, written for this app.
package com.denzcoskun.imageslider.models;

import com.denzcoskun.imageslider.constants.ScaleTypes;

/** One slide: an image resource and how it is scaled. */
public class SlideModel {
    public final int imageResId;
    public final ScaleTypes scaleType;

    public SlideModel(int imageResId, ScaleTypes scaleType) {
        this.imageResId = imageResId;
        this.scaleType = scaleType;
    }
}
