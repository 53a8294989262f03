package brisavik.sms.e_dailyassignment.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.denzcoskun.imageslider.ImageSlider
import com.google.android.material.bottomnavigation.BottomNavigationView
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.ui.home.InitiateViewRefresh
import brisavik.sms.e_dailyassignment.ui.login.LoginActivity
import brisavik.sms.e_dailyassignment.ui.shiftstart.ShiftStartFragment
import brisavik.sms.e_dailyassignment.ui.synchronisation.SynchronisationFragment
import brisavik.sms.e_dailyassignment.utils.BaseActivity
import brisavik.sms.e_dailyassignment.utils.ImageUtils
import brisavik.sms.e_dailyassignment.utils.NFCReadListener

/**
 * Hosts the navigation graph behind the bottom navigation while a shift is running, and the
 * shift-start and synchronisation screens in fl_container while it is not.
 */
class MainActivity : BaseActivity() {

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navView: BottomNavigationView
    private lateinit var imageSlider: ImageSlider
    private lateinit var tvUserName: TextView
    private lateinit var flContainer: View
    private lateinit var navHostContainer: View
    private var initiateViewRefresh: InitiateViewRefresh? = null
    private var nfcReadListener: NFCReadListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navView = findViewById<BottomNavigationView>(R.id.nav_view)!!
        imageSlider = findViewById<ImageSlider>(R.id.image_slider)!!
        tvUserName = findViewById<TextView>(R.id.tv_user_name)!!
        flContainer = findViewById<View>(R.id.fl_container)!!
        navHostContainer = findViewById<View>(R.id.nav_host_fragment)!!
        // Menu item ids equal the destination ids, so a tab opens its destination.
        navView.setupWithNavController(navHostFragment.navController)
        imageSlider.setImageList(ImageUtils.prepareSlidingImageList())
        initializeUI()
    }

    /**
     * With the shift started (pref isShiftStarted) the main navigation is shown on the home tab and
     * the shift-start or synchronisation screen is removed; otherwise the shift-start screen is
     * shown in fl_container and the navigation is hidden.
     */
    fun initializeUI() {
        if (getSharedPreferences().getBoolean("isShiftStarted", false)) {
            supportFragmentManager.findFragmentById(R.id.fl_container)?.let {
                supportFragmentManager.beginTransaction().remove(it).commit()
            }
            flContainer.visibility = View.GONE
            navHostContainer.visibility = View.VISIBLE
            navView.visibility = View.VISIBLE
            // The graph is set only once a shift runs, so its screens load the synchronised data;
            // setting it again lands on home, not on the last tab.
            navHostFragment.navController.setGraph(R.navigation.mobile_navigation)
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, ShiftStartFragment.newInstance()).commit()
            flContainer.visibility = View.VISIBLE
            // Invisible, not gone: fl_container takes the nav host's bounds, and an invisible
            // view gets no touches.
            navHostContainer.visibility = View.INVISIBLE
            navView.visibility = View.GONE
        }
    }

    /** Replaces the shift-start screen with the synchronisation screen. */
    fun startSync() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, SynchronisationFragment.newInstance()).commit()
    }

    /** Opens the login screen; callers finish this activity themselves. */
    fun startLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /** Shows count on the assignments tab, or hides the badge when show is false. */
    fun modifyBadge(count: Int, show: Boolean) {
        val badge = navView.getOrCreateBadge(R.id.navigation_assignment)
        badge.number = count
        badge.isVisible = show
    }

    fun hideImageSlider(hide: Boolean) {
        imageSlider.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /** Shows the logged-in employee's name, or hides it when show is false. */
    fun userName(show: Boolean) {
        if (show) tvUserName.text = EDailyAssignmentApplication.emplName
        tvUserName.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The listener is asked to recount whenever this activity resumes. */
    fun initializeViewRefresh(listener: InitiateViewRefresh) {
        initiateViewRefresh = listener
    }

    /** NFC tags reach this activity through onNewIntent and are handed to the listener. */
    fun setIntentResult(listener: NFCReadListener) {
        nfcReadListener = listener
    }

    override fun onResume() {
        super.onResume()
        initiateViewRefresh?.calculateAssignmentCountAgain()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        nfcReadListener?.onNFCRead(intent)
    }

    /**
     * Results of requests started by this activity are passed on to the fragments shown in the
     * navigation host and in fl_container.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        navHostFragment.childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
        supportFragmentManager.findFragmentById(R.id.fl_container)?.onActivityResult(requestCode, resultCode, data)
    }
}
