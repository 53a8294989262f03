/*
 * Runs single sign-on inside a WebView: the activity clears old cookies, loads the provider's
 * authorize page, and lets MyWebViewClient check each finished page for a code query parameter. A
 * found code is exchanged through LoginViewModel.getAuthorizeToken. On success the client calls
 * openNewActivity, and the observer set in initializeUI stores isLogin and moves on to
 * SiteActivity. Main-frame load failures and exceptions while reading a finished URL replace the
 * page with a local HTML message.
 */
package brisavik.sms.e_dailyassignment.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.Status
import brisavik.sms.e_dailyassignment.databinding.ActivitySsoLoginBinding
import brisavik.sms.e_dailyassignment.ui.site.SiteActivity
import brisavik.sms.e_dailyassignment.utils.BaseActivity

class SSOLoginActivity : BaseActivity() {

    private lateinit var loginViewModel: LoginViewModel
    private lateinit var binding: ActivitySsoLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySsoLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeUI()
    }

    private fun initializeUI() {
        binding.pbLoader.visibility = View.VISIBLE
        // create builds a new instance directly instead of one retained by a ViewModelProvider, so
        // a recreated activity gets a fresh view model and repeats the cookie clearing and page
        // load.
        loginViewModel =
            ViewModelProvider.AndroidViewModelFactory(application).create(LoginViewModel::class.java)
        loginViewModel.clearCookies()
        // Cookies are cleared first so the authorize page asks for credentials again; redirect_uri
        // is redirectUrl plus home, and the provider's redirect to that address carries the code
        // that onPageFinished looks for.
        binding.wvMain.loadUrl("${EDailyAssignmentApplication.url}authorize?response_type=code&client_id=${EDailyAssignmentApplication.client_id}&redirect_uri=${EDailyAssignmentApplication.redirectUrl}home&nonce=nonce&scope=openid")
        binding.wvMain.settings.javaScriptEnabled = true
        binding.wvMain.webViewClient = MyWebViewClient(loginViewModel, this, binding)

        loginViewModel.getNewScreen().observe(this) {
            if(it) {
                Log.d("Tag","LOGGGED-SSO")
                getSharedPreferences().edit().putBoolean("isLogin", true).apply()
                startActivity(Intent(this, SiteActivity::class.java))
                // Finishing drops the login screen, so going back from SiteActivity does not
                // return to it.
                finish()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        return
    }

    class MyWebViewClient(
        private val loginViewModel: LoginViewModel, val activity: SSOLoginActivity, val binding:ActivitySsoLoginBinding
    ) :
        WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Returning the default lets the WebView load every URL itself, including the
            // redirect, so onPageFinished sees the URL holding the code.
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only the page itself failing replaces it; a failed icon or script leaves it shown.
            if (request?.isForMainFrame != true) return
            val html = "<html><body>" + activity.getString(R.string.text_no_internet) + "</body></html>"
            view?.loadData(html,"text/html",null);
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
                binding.pbLoader.visibility = View.GONE
            try {
                val uri: Uri = Uri.parse(url)
                // getQueryParameter returns null when the parameter is absent, so pages without a
                // code do nothing; a URL ending in home?code=abc yields abc.
                val authCode = uri.getQueryParameter("code")
                if (authCode != null) {
                    // Observed with the activity as lifecycle owner, so results stop arriving once
                    // it is destroyed.
                    loginViewModel.getAuthorizeToken(authCode)
                        .observe(activity) {
                            it?.let {
                                when (it.status) {
                                    Status.SUCCESS -> {
                                        binding.pbLoader.visibility = View.GONE
                                        loginViewModel.openNewActivity()

                                    }
                                    Status.LOADING -> {
                                        binding.pbLoader.visibility = View.VISIBLE
                                    }
                                    else -> {
                                        binding.pbLoader.visibility = View.GONE
                                        Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                }
            } catch (e: Exception) {
                // Any exception while parsing the URL or starting the exchange replaces the page
                // with the error message.
                val html = "<html><body>" + activity.getString(R.string.error_message) + "</body></html>"
                view?.loadData(html,"text/html",null);
            }
        }
    }

}
