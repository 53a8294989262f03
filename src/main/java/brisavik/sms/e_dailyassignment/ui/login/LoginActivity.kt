/*
 * Shows the sign-in screen once LoginViewModel reports the server is prepared, then wires its
 * controls: a policy document chosen by locale, a server settings dialog, single sign-on and
 * username/password login. Credential login is observed as a Resource stream that toggles the
 * progress bar and shows errors. On success it records the login in shared preferences and
 * notifies the view model. The getNewScreen observer opens SiteActivity and closes this screen.
 * Back must be pressed twice within two seconds to leave.
 */
package brisavik.sms.e_dailyassignment.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import java.util.Locale

import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.databinding.ActivityLoginBinding
import brisavik.sms.e_dailyassignment.ui.server.ServerFragmentDialog
import brisavik.sms.e_dailyassignment.ui.site.SiteActivity
import brisavik.sms.e_dailyassignment.utils.BaseActivity

class LoginActivity : BaseActivity(){

    private lateinit var binding: ActivityLoginBinding
    private lateinit var loginViewModel: LoginViewModel
    /**
     * Time in milliseconds of the last back press; it is 0 until the first press, so the first
     * press only warns.
     */
    private var pressedTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loginViewModel = ViewModelProvider.AndroidViewModelFactory(application)
            .create(LoginViewModel::class.java)

        // UI setup waits for a true value; a false value leaves every control unwired.
        loginViewModel.prepareServer().observe(this) { isPrepare ->
            if (isPrepare) {
                initializeUI()
            }
        }

    }

    private fun initializeUI() {

        binding.policy.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // The language code picks the policy document: Portuguese and Spanish each have their
            // own, and any other language gets the English one.
            val url = if (Locale.getDefault().language == "pt") {
                "https://files.example/public/data_protection_policy_pt_BR.docx"
            } else if (Locale.getDefault().language == "es") {
                "https://files.example/public/data_protection_policy_es.docx"
            } else {
                "https://files.example/public/data_protection_policy_en.pdf"
            }

            intent.data = Uri.parse(url)
            startActivity(intent)
        }

        /**
         * Observe newScreen change. If new value is true, because of successfully login, then
         * open Site page.
         */
        loginViewModel.getNewScreen().observe(this) {
            if (it) {
                startActivity(Intent(this, SiteActivity::class.java))
                finish()
            }
        }

        binding.ibServer.setOnClickListener {
            val serverFragmentDialog =
                ServerFragmentDialog()
            serverFragmentDialog.show(supportFragmentManager, "ServerFragmentDialog")
        }

        binding.btnSsoSignIn.setOnClickListener {
            val intent = Intent(this, SSOLoginActivity::class.java)
            startActivity(
                intent
            )
        }

        binding.btnSignIn.setOnClickListener {
            // The templates copy the current field text into Strings when the button is clicked.
            val userName = "${binding.editUsername.text}"
            val password = "${binding.editPassword.text}"
            loginViewModel.login(userName, password).observe(this) { resource ->
                if (resource != null) {
                    when (resource.status) {
                        Status.SUCCESS -> {

                            val user = resource.data
                            // A success with null data is ignored, so the progress bar keeps its
                            // current state.
                            if (user != null) {
                                getSharedPreferences().edit().putBoolean("isLogin", true).apply()
                                loginViewModel.openNewActivity()
                                binding.progressBar.visibility = View.GONE
                            }

                        }
                        Status.ERROR -> {

                            binding.progressBar.visibility = View.GONE
                            Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show()
                        }
                        Status.LOADING -> {
                            binding.progressBar.visibility = View.VISIBLE
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun onBackPressed() {

        // Example: presses at 10,000 ms and 11,500 ms exit, since 10,000 + 2000 > 11,500; a press
        // at 12,500 ms after one at 10,000 ms only warns.
        if (pressedTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
            finish()
        } else {
            Toast.makeText(
                baseContext,
                getString(R.string.back_message),
                Toast.LENGTH_SHORT
            ).show()
        }
        // This is updated after every press, so each warning starts a new two-second window.
        pressedTime = System.currentTimeMillis()
    }

}
