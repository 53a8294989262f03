/*
 * Shows a short count as white text on a badge background, taken from the first BadgeView
 * styleable attribute or R.drawable.badge by default. Each setCount call stores the text and
 * resizes the view to a 55-pixel square, or 95 pixels when the text is longer than three
 * characters.
 */
package brisavik.sms.e_dailyassignment.utils

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView

import brisavik.sms.e_dailyassignment.R

class BadgeView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    /**
     * Declared before init, so it is already set when init calls resetSize; the one-character
     * default gives the 55-pixel size.
     */
    var mText = " "

    init {
        var typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.BadgeView, 0, 0
        )
        try {
            val badge_res = typedArray.getResourceId(0, R.drawable.badge)
            setBadgeImage(badge_res)
        } finally {
            typedArray.recycle()
        }
        setTextColor()
        resetSize()
    }

    private fun setHeight() {
        // Example: "999" keeps 55, while "1000" gives 95; the values are raw pixels, not dp.
        if (mText.length > 3) {
            super.setHeight(95)
        } else {
            super.setHeight(55)
        }
    }

    private fun setWidth() {
        if (mText.length > 3) {
            super.setWidth(95)
        } else {
            super.setWidth(55)
        }
    }

    public fun setCount(mText: String) {
        // mText is stored before resetSize, because the size is worked out from it.
        this.mText = mText
        super.setText(mText)
        super.setGravity(Gravity.CENTER)
        super.setTextSize(9f)
        resetSize()
    }

    private fun setBadgeImage(res: Int) {
        super.setBackgroundResource(res)
    }

    private fun setTextColor() {
        super.setTextColor(Color.parseColor("#ffffff"))
    }

    private fun resetSize() {
        setHeight()
        setWidth()
    }
}
