package brisavik.sms.e_dailyassignment.utils

import android.content.Context
import android.content.SharedPreferences
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    private var pressedTime: Long = 0

    /** Consume touch event to check if soft keyboard is open and clicked outside it to hide it */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Focus is read before dispatch, so only touches that began with an EditText focused can
        // hide the keyboard.
        val v = currentFocus
        // Dispatching first lets the tapped view take focus.
        val ret = super.dispatchTouchEvent(ev)
        if (v is EditText) {
            val w = currentFocus
            val scrcoords = IntArray(2)
            w?.getLocationOnScreen(scrcoords)
            if (w != null && ev != null) {
                // This converts screen coordinates into the parent's, to match left and right. For
                // a view at screen x 100 with left 20, a touch at rawX 150 gives x 70.
                val x = ev.rawX + w.left - scrcoords[0]
                val y = ev.rawY + w.top - scrcoords[1]

                // The keyboard hides only on ACTION_UP landing outside the focused view.
                if (ev.action == MotionEvent.ACTION_UP && (x < w.left || x >= w.right || y < w.top || y > w.bottom)) {
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(window.currentFocus?.windowToken, 0)
                }
            }
        }
        return ret
    }

    /** Making the system Back Button Disable so user can't navigate without Click on it*/
    override fun onBackPressed() {
        /*  Do Nothing*/
    }

    /**
     * Private shared preferences of the app, stored under [AppUtils.prefName]
     * */
    fun getSharedPreferences(): SharedPreferences {
        // Every subclass shares this one preferences file.
        val sharedPreferences = super.getSharedPreferences(AppUtils.prefName, Context.MODE_PRIVATE)
        return sharedPreferences
    }
}
