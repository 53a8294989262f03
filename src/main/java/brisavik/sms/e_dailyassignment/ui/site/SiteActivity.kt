/*
 * Shows the user's assigned sites and lets them pick one or log out. The activity observes
 * SiteViewModel for three things: the site list as Resource states, which drive the progress bar
 * and RecyclerView; the login flag, which returns to LoginActivity; and the logout result from the
 * dialog, which raises that login flag. Tapping a row opens MainActivity, and SiteAdapter stores
 * the chosen site in preferences.
 */
package brisavik.sms.e_dailyassignment.ui.site

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.data.local.Site
import brisavik.sms.e_dailyassignment.databinding.ActivitySiteBinding
import brisavik.sms.e_dailyassignment.databinding.DialogLogoutBinding
import brisavik.sms.e_dailyassignment.ui.login.LoginActivity
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.utils.AppUtils
import brisavik.sms.e_dailyassignment.utils.BaseActivity
import brisavik.sms.e_dailyassignment.utils.OnItemClickListener

class SiteActivity : BaseActivity(), OnItemClickListener {

    private lateinit var binding: ActivitySiteBinding
    private lateinit var adapter: SiteAdapter
    private lateinit var siteViewModel: SiteViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySiteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeUI()
    }


    private fun initializeUI() {

        // AndroidViewModelFactory.create builds a fresh instance on every call instead of taking
        // one from the activity's ViewModelStore, so a recreated activity gets a new view model
        // and loads the sites again.
        siteViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(SiteViewModel::class.java)

        adapter = SiteAdapter(
            ArrayList(), this, getSharedPreferences()
        )

        binding.rvSite.adapter = adapter

        // Any value posted to this flag, true or false, opens login and finishes this screen.
        siteViewModel.getLoginScreen().observe(this, {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        })

        siteViewModel.getSites().observe(this, {

            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {

                        binding.rvSite.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE
                        resource.data?.let { site -> retrieveList(site) }
                    }

                    Status.ERROR -> {
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                    }

                    // The list is hidden while loading, and on ERROR it stays hidden, leaving only
                    // the toast.
                    Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                        binding.rvSite.visibility = View.GONE
                    }

                    else -> {}
                }
            }

        })

        binding.ibLogout.setOnClickListener {
            logoutPopup()
        }
    }

    private fun retrieveList(sites: List<Site>) {
        sites.firstOrNull()?.let { AppUtils.debug(it.siteId.toString()) }
        adapter.addSites(sites)
        // addSites swaps the backing list without notifying, so this full redraw is what makes the
        // new data appear.
        adapter.notifyDataSetChanged()

    }

    /**
     * The position is ignored; SiteAdapter writes the selected site's keys to preferences itself
     * after this call returns.
     */
    override fun onClick(position: Int) {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun logoutPopup() {

        val dialog = AlertDialog.Builder(this).create()
        val binding = DialogLogoutBinding.inflate(layoutInflater)

        dialog.setView(binding.root)

        binding.dialogOkButton.setOnClickListener {
            // Each OK tap subscribes to a new logout result; when it emits, the dialog closes and
            // the login flag triggers the observer set up in initializeUI.
            siteViewModel.logout(getSharedPreferences()).observe(this) {
                dialog.dismiss()
                siteViewModel.openLogin()
            }

        }
        binding.dialogCancelButton.setOnClickListener {
            dialog.cancel()
        }
        // A transparent window background lets the inflated layout's own background show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

}
