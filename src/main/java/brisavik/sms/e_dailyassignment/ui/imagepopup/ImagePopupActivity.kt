/*
 * Shows the pictures from the "SelectedImages" extra as swipeable pages with an editable comment,
 * and on save returns the adapter's list and the comment with RESULT_OK, or RESULT_CANCELED on
 * cancel. Replacing the current page's picture first passes the camera permission check, then
 * prepareToClickImage creates an output file, keeps its absolute path in imagePath and opens the
 * picker sheet with that file's content URI. The camera or gallery result comes back in
 * onActivityResult, where the view model writes the new path into imageList at the current page
 * and its LiveData makes the adapter redraw. imageList and imagePath are saved across recreation,
 * so a result that arrives later still finds its target.
 */
package brisavik.sms.e_dailyassignment.ui.imagepopup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.databinding.ActivityImagepopupBinding
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.ui.signature.SignatureView
import brisavik.sms.e_dailyassignment.utils.AppUtils
import brisavik.sms.e_dailyassignment.utils.ImageUtils
import brisavik.sms.e_dailyassignment.utils.OnAlertDialogClickListener

class ImagePopupActivity : AppCompatActivity(){
    private lateinit var binding: ActivityImagepopupBinding
    private lateinit var adapter: ViewPagerAdapter
    private lateinit var imageList: ArrayList<String>
    private lateinit var imagePopupViewModel: ImagePopupViewModel
    private lateinit var imagePath: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every API level except 26 is locked to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        binding = ActivityImagepopupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeUI(savedInstanceState)
    }

    private fun initializeUI(savedInstanceState: Bundle?){
        val builder = ImageLoaderConfiguration.Builder(this)
        // Sets up the shared ImageLoader instance with a default configuration built from this
        // activity.
        ImageLoader.getInstance().init(builder.build())
        // The "SelectedImages" extra is required; if it is missing, the !! throws. A recreated
        // activity takes back the pictures and the capture's path as they were saved.
        imageList = savedInstanceState?.getStringArrayList("SelectedImages") ?: intent.extras?.getStringArrayList("SelectedImages")!!
        // imagePath stays unset until prepareToClickImage or a gallery result assigns it, and the
        // capture branch of onActivityResult reads it.
        savedInstanceState?.getString("imagePath")?.let { imagePath = it }
        val selectedComment = intent.extras?.getString("selectedComment")
        // A missing comment extra gives null, which the text field shows as empty.
        binding.textComment.setText(selectedComment)
        // ViewModelProvider(this) returns the same view model after a configuration change, so the
        // observer below stays tied to it.
        imagePopupViewModel =
            ViewModelProvider(this).get(ImagePopupViewModel::class.java)
        adapter = ViewPagerAdapter(
            imageList, this)

        binding.tabViewpager.adapter = adapter
        // The empty strategy gives tabs no text or icon; the mediator only keeps one tab per page
        // in step with the pager.
        TabLayoutMediator(binding.tlPager, binding.tabViewpager,
            TabConfigurationStrategy { _: TabLayout.Tab, _: Int -> }).attach()
        binding.dialogCancelButton.setOnClickListener {
            setResult(RESULT_CANCELED, Intent(
                this@ImagePopupActivity, MainActivity::class.java))
            finish()

        }

        binding.dialogSaveButton.setOnClickListener {
            val intent = Intent(this@ImagePopupActivity, MainActivity::class.java)
            // Whatever the adapter's list holds at this moment, including replaced entries, goes
            // back to the caller.
            intent.putExtra("SelectedImages",  adapter.getList())
            intent.putExtra("selectedComment", binding.textComment.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }

        // The list was already changed in place by replaceImage, so the observer only redraws the
        // pages.
        imagePopupViewModel.mutableListOfImages.observe(this)
        {
            retrieveList()
        }

        binding.dialogCaptureButton.setOnClickListener{
            // Request code CAMERA_PERMISSION_CODE must match the case in onRequestPermissionsResult.
            // The rationale dialog asks again only when the user taps OK.
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED -> {
                    prepareToClickImage()
                }
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                    AppUtils.showPopUp(this, getString(R.string.camera_message),false,object:OnAlertDialogClickListener{
                        override fun onOkClick() {
                            requestPermissions(
                                arrayOf(Manifest.permission.CAMERA),
                                AppUtils.CAMERA_PERMISSION_CODE
                            )
                        }

                        override fun onCancelClick() {
                        }
                    })
                }
                else -> {
                    // Reached on the first request, and also after a permanent denial, when the
                    // system answers denied without asking.
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), AppUtils.CAMERA_PERMISSION_CODE)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as the user backing out, leaves the list untouched.
        if (resultCode == Activity.RESULT_OK){
            when(requestCode){
                // The camera wrote into the file behind imagePath through EXTRA_OUTPUT, so data is
                // not read; with the pager on page 2, entry 2 of imageList becomes that path.
                REQUEST_IMAGE_CAPTURE -> {
                    //CAPTURE IMAGE
                    imagePopupViewModel.replaceImage(imageList,imagePath,binding.tabViewpager.currentItem)
                }
                REQUEST_CHOOSE_IMAGE ->
                    try {
                        // A picked picture is copied into a new local file, so the list holds file
                        // paths rather than content URIs.
                        val f: File? = try {
                            File(SignatureView.getOutputMediaFile(this, 1,false))
                        } catch (ex: IOException) {
                            null
                        }
                        // If the file cannot be created, or the result has no URI, a !! below
                        // throws and the empty catch drops the whole result, leaving the list as
                        // it was.
                        imagePath = f?.absolutePath ?: ""
                        val `is` = contentResolver.openInputStream(data?.data!!)
                        val fos = FileOutputStream(f!!)
                        ImageUtils.copyStream(`is`, fos)
                        fos.close()
                        imagePopupViewModel.replaceImage(imageList,imagePath,binding.tabViewpager.currentItem)
                    } catch (e: Exception) {
                    }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("SelectedImages", imageList)
        // The guard avoids reading lateinit imagePath before any capture or gallery pick has set
        // it.
        if (::imagePath.isInitialized) outState.putString("imagePath", imagePath)
    }

    private fun retrieveList(){
        // Redraws every page from the list that replaceImage already changed.
        adapter.notifyDataSetChanged()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            AppUtils.CAMERA_PERMISSION_CODE -> {
                // grantResults is empty when the request was interrupted, which counts as a denial
                // here.
                if ((grantResults.isNotEmpty() ) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    if (ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        return
                    }
                    prepareToClickImage()
                } else {
                    // On denial only the message is shown; no new request is made.
                    AppUtils.showPopUp(this, getString(R.string.camera_message),false,object:OnAlertDialogClickListener{
                        override fun onOkClick() {
                        }
                        override fun onCancelClick() {
                        }
                    })
                }
            }
        }
    }

    private fun prepareToClickImage() {
        val f: File? = try {
            // An IOException yields null, and then no picker is shown.
            File(SignatureView.getOutputMediaFile(this, 1,false))
        } catch (ex: IOException) {
            null
        }
        if (f != null) {
            val fileProvider =
                FileProvider.getUriForFile(
                    this,
                    this.packageName + ".fileprovider", f)
            // Stored before the picker opens, because the camera result carries no path and
            // onActivityResult takes it from here.
            imagePath = f.absolutePath
            val newFragment =
                ImagePickerDialogFragment(this, fileProvider!!)
            newFragment.show(supportFragmentManager, "ImagePickerDialogFragment")
        }
    }
    companion object{
        /**
         * The picker sheet starts its requests on this activity with these codes, so they must
         * differ for onActivityResult to tell camera from gallery.
         */
        const val REQUEST_IMAGE_CAPTURE = 1
        const val REQUEST_CHOOSE_IMAGE = 2
    }
}
