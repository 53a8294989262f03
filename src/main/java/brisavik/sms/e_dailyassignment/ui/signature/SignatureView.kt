package brisavik.sms.e_dailyassignment.ui.signature

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.os.Environment
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Records finger strokes and draws them as black lines; the drawing can be saved as a PNG.
 */
class SignatureView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 5f * resources.displayMetrics.density
    }
    private val path = Path()

    /** Every touch point recorded since the last clear; empty while nothing is drawn. */
    val signatureCoordinates = ArrayList<PointF>()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> path.lineTo(event.x, event.y)
            else -> return false
        }
        signatureCoordinates.add(PointF(event.x, event.y))
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    fun clear() {
        path.reset()
        signatureCoordinates.clear()
        invalidate()
    }

    /**
     * Saves the strokes on a white background (so they stay visible once re-encoded as JPEG) as a
     * new PNG file beside those of getOutputMediaFile and returns its path.
     */
    fun getImageFromSignatureView(activity: Activity?): String {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        canvas.drawPath(path, paint)
        val storageDir = (activity ?: context).getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        storageDir?.mkdirs()
        val file = File.createTempFile("SIGN_", ".png", storageDir)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    companion object {
        /**
         * Creates a new empty file under the app's external Pictures folder (covered by the
         * FileProvider's external-files-path) and returns its path. type is the media type; the
         * app only asks for images (1). downloaded marks images that came from the server: their
         * names contain "Downloaded", which the upload and the image pager look for.
         */
        @JvmStatic
        fun getOutputMediaFile(context: Context, type: Int, downloaded: Boolean): String {
            val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            storageDir?.mkdirs()
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val prefix = (if (downloaded) "Downloaded_" else "IMG_") + timeStamp + "_"
            // createTempFile adds a random part, so files made within the same second differ.
            return File.createTempFile(prefix, ".jpg", storageDir).absolutePath
        }
    }
}
