// Stand-in for MPAndroidChart's Legend, written for this app.
package com.github.mikephil.charting.components;

/** Only the enabled flag; this stand-in draws no legend. */
public class Legend {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
