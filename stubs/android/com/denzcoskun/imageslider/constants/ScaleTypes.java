// Stand-in for ImageSlideshow's ScaleTypes, written for this app.
package com.denzcoskun.imageslider.constants;

import android.widget.ImageView;

/** How a slide's image fills the slider. */
public enum ScaleTypes {
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP);

    public final ImageView.ScaleType scaleType;

    ScaleTypes(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
