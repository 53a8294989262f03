/*
 * Scans QR codes with the camera and hands the first decoded value back to the calling screen as
 * the "RoomFromQR" result extra. onCreate builds a QR-only detector, attaches the processor, wraps
 * the detector in a CameraSource and registers the surface callback. The camera starts only once
 * the preview surface exists and camera permission is held, either directly in surfaceCreated or
 * later in onRequestPermissionsResult. A detection vibrates, sets RESULT_OK and finishes. Back, or
 * OK on the dialog shown after a denial, returns RESULT_CANCELED. onDestroy releases the detector
 * and the camera source.
 */
package brisavik.sms.e_dailyassignment.ui.qrcode

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.SurfaceHolder
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.databinding.ActivityQrcodeDetectorBinding
import brisavik.sms.e_dailyassignment.ui.main.MainActivity
import brisavik.sms.e_dailyassignment.utils.AppUtils
import brisavik.sms.e_dailyassignment.utils.BaseActivity
import brisavik.sms.e_dailyassignment.utils.OnAlertDialogClickListener

class QRCodeScanActivity : BaseActivity() {

    private var _binding: ActivityQrcodeDetectorBinding? = null
    /**
     * Throws once onDestroy has nulled _binding, which is why the detector thread goes through
     * _binding? instead.
     */
    private val binding get() = _binding!!
    /**
     * Both lateinit fields are set in onCreate, and the surface callback and onDestroy rely on
     * that having run first.
     */
    private lateinit var cameraSource: CameraSource
    private lateinit var detector: BarcodeDetector
    private val processor = object : Detector.Processor<Barcode> {

        // Holds nothing of its own, because the detector and camera source are released in
        // onDestroy.
        override fun release() {
        }

        override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
            // Frames with no QR code are ignored, so scanning continues until something is found.
            // Once a code was taken the screen is finishing, and later frames are ignored too.
            if (isFinishing || (detections?.detectedItems?.size() ?: 0) == 0) return

            if ((detections?.detectedItems?.size() ?: 0) > 0) {
                // Only the first detected code is used, even if a frame holds several. The detector
                // calls this on its own thread, so the text is set on the UI thread.
                runOnUiThread { _binding?.tvQRCode?.text = detections?.detectedItems?.valueAt(0)?.displayValue }
                val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

                // VibrationEffect exists only from API 26, so older devices use the millisecond
                // overload; both give a 200 ms pulse.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
                else
                    vibrator.vibrate(200)

                val intent = Intent(this@QRCodeScanActivity, MainActivity::class.java)
                // A missing displayValue becomes an empty string, so the caller always receives a
                // String extra.
                intent.putExtra("RoomFromQR", detections?.detectedItems?.valueAt(0)?.displayValue ?: "")
                // The intent only carries result data back to the caller; MainActivity is not
                // started from here.
                setResult(RESULT_OK, intent)
                finish()

            }
        }
    }

    private val surfaceCallBack = object :
        SurfaceHolder.Callback {
        // Runs when the SurfaceView's surface is ready, which is the earliest point
        // CameraSource.start can be given a holder.
        override fun surfaceCreated(p0: SurfaceHolder) {
            if (ContextCompat.checkSelfPermission(
                    this@QRCodeScanActivity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                cameraSource.start(p0)
            } else {
                // True when the user refused before without choosing not to be asked again; Cancel
                // on this popup leaves the screen open with no camera running.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    AppUtils.showPopUp(this@QRCodeScanActivity, getString(R.string.camera_message), false, object :
                        OnAlertDialogClickListener {
                        override fun onOkClick() {
                            // CAMERA_PERMISSION_CODE must match the request code handled in
                            // onRequestPermissionsResult.
                            requestPermissions(arrayOf(Manifest.permission.CAMERA), AppUtils.CAMERA_PERMISSION_CODE)
                        }
                        override fun onCancelClick() {}
                    })
                } else
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), AppUtils.CAMERA_PERMISSION_CODE)
            }
        }

        override fun surfaceChanged(p0: SurfaceHolder, p1: Int, p2: Int, p3: Int) {

        }

        override fun surfaceDestroyed(p0: SurfaceHolder) {
            // The camera stops whenever the surface goes away, and surfaceCreated starts it again
            // when the surface is recreated.
            cameraSource.stop()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
        detector.release()
        // The camera source is stopped before it is released.
        cameraSource.stop()
        cameraSource.release()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityQrcodeDetectorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        detector = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.QR_CODE)
            .build() //This sets the type of barcode to read


        detector.setProcessor(processor)
        // Building the source does not open the camera; that waits for start() with a surface
        // holder. 25 fps and autofocus are only requested values.
        cameraSource = CameraSource.Builder(this, detector).setRequestedFps(25f).setAutoFocusEnabled(true).build()
        // Registering the callback is what eventually triggers the permission check and camera
        // start in surfaceCreated.
        binding.cameraSurfaceView.holder.addCallback(surfaceCallBack)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            AppUtils.CAMERA_PERMISSION_CODE -> {
                // If the Request is success
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.checkSelfPermission(
                            this,
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        cancelAndGoBack()
                        return
                    }
                    // This reuses the view's holder, whose surface already exists because
                    // surfaceCreated ran to ask for permission.
                    cameraSource.start(binding.cameraSurfaceView.holder)
                } else {
                    // After a denial, OK leaves the screen with RESULT_CANCELED, and Cancel keeps
                    // it open without a camera.
                    AppUtils.showPopUp(this, getString(R.string.camera_message), false,
                        object : OnAlertDialogClickListener {
                            override fun onOkClick() {
                                cancelAndGoBack()
                            }
                            override fun onCancelClick() {
                            }
                        })
                }
            }
        }
    }

    /**
     * Back is routed through cancelAndGoBack, so the caller always gets an explicit
     * RESULT_CANCELED.
     */
    override fun onBackPressed() {
        cancelAndGoBack()
    }

    private fun cancelAndGoBack() {
        // The result intent carries no extra, so the caller sees no "RoomFromQR" value on cancel.
        setResult(RESULT_CANCELED, Intent(this, MainActivity::class.java))
        finish()
    }
}
