// Stand-in for MPAndroidChart's Description, written for this app.
package com.github.mikephil.charting.components;

/** Only the text; this stand-in draws no description. */
public class Description {
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
