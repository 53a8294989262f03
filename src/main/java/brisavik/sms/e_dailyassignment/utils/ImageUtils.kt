/*
 * Handles the app's image files: a fixed slider list from bundled mipmaps, camera temp files whose
 * path is kept in currentPhotoPath, and base64 conversion both ways. Encoding reads a file path,
 * turns the bitmap upright from its EXIF tag, shrinks its longer side to 250 px and returns a PNG
 * data URL. Decoding strips that prefix, writes the bytes to a file and returns a FileProvider
 * content URI; decodeFileFromBase64 does the same for raw base64 of any extension under the app's
 * Downloads folder.
 */
package brisavik.sms.e_dailyassignment.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.util.Base64
import androidx.core.content.FileProvider
import com.denzcoskun.imageslider.constants.ScaleTypes
import com.denzcoskun.imageslider.models.SlideModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.ui.signature.SignatureView

object ImageUtils {
    /**
     * Set only by createImageFile; reading it before the first call throws
     * UninitializedPropertyAccessException, and each new file replaces the previous path.
     */
    lateinit var currentPhotoPath: String


    /**
     * Twelve slides, image_one to image_twelve in order, each center-cropped; a new list is built
     * on every call.
     */
    fun prepareSlidingImageList(): ArrayList<SlideModel> {
        val imageList = ArrayList<SlideModel>()
        imageList.add(SlideModel(R.mipmap.image_one, ScaleTypes.CENTER_CROP))
        imageList.add(SlideModel(R.mipmap.image_two, ScaleTypes.CENTER_CROP))
        imageList.add(SlideModel(R.mipmap.image_three, ScaleTypes.CENTER_CROP))
        imageList.add(SlideModel(R.mipmap.image_four, ScaleTypes.CENTER_CROP))
        imageList.add(SlideModel(R.mipmap.image_five, ScaleTypes.CENTER_CROP))
        imageList.add(SlideModel(R.mipmap.image_six, ScaleTypes.CENTER_CROP))
        imageList.add(SlideModel(R.mipmap.image_seven, ScaleTypes.CENTER_CROP))
        imageList.add(SlideModel(R.mipmap.image_eight, ScaleTypes.CENTER_CROP))
        imageList.add(SlideModel(R.mipmap.image_nine, ScaleTypes.CENTER_CROP))
        imageList.add(SlideModel(R.mipmap.image_ten, ScaleTypes.CENTER_CROP))
        imageList.add(SlideModel(R.mipmap.image_eleven, ScaleTypes.CENTER_CROP))
        imageList.add(SlideModel(R.mipmap.image_twelve, ScaleTypes.CENTER_CROP))

        return imageList
    }

    @Throws(IOException::class)
    fun createImageFile(context: Context): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // App-specific Pictures folder; if it is null, createTempFile falls back to the system
        // temp directory.
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile adds random digits after the JPEG_timestamp_ prefix, so two calls in the
        // same second still get distinct files.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    fun encodeImageIntoBase64(imagePath: String?, context: Context): String? {

        // Null, empty, the literal text "null" and any path containing "Downloaded" all give null
        // instead of an encoding.
        return if (imagePath.isNullOrEmpty() || imagePath == "null" || imagePath.contains("Downloaded")) {
                null
            } else {
                val imageFileInputStream: InputStream? =
                    context.contentResolver.openInputStream(Uri.parse("file://$imagePath"))
                val imageBitmap: Bitmap? =
                    BitmapFactory.decodeStream(imageFileInputStream, null, null)
                // The stream is closed once the bitmap is decoded; getRotatedImage reads
                // orientation from the path, not from this stream.
                imageFileInputStream?.close()
                val imageBitmapOutputStream: ByteArrayOutputStream = ByteArrayOutputStream()

                // If the file could not be opened or decoded, this stays null, nothing is
                // compressed, and the result is only the data URL prefix with an empty payload.
                val roImageOrientation: Bitmap? =
                    if ((imageFileInputStream != null) && (imageBitmap != null)) {
                        getRotatedImage(imageFileInputStream, imagePath, imageBitmap)
                    } else {
                        null
                    }
                val scaledBitmap: Bitmap? = getResizedBitmap(roImageOrientation, 250)
                // PNG is lossless, so compress ignores the quality value 90.
                scaledBitmap?.compress(Bitmap.CompressFormat.PNG, 90, imageBitmapOutputStream)
                "data:image/png;base64," + Base64.encodeToString(
                    imageBitmapOutputStream.toByteArray(),
                    Base64.NO_WRAP
                )
            }
    }



    @Throws(FileNotFoundException::class)
    private fun decodeBase64IntoImage(base64Str: String, context: Context): Uri? {
        // Removes the data URL prefix that encodeImageIntoBase64 adds, so its output decodes back
        // here; the bytes overwrite whatever file is at the path from
        // SignatureView.getOutputMediaFile.
        if (!base64Str.isNullOrEmpty()) {
            //Get the output file path
            val outputFilePath = SignatureView.getOutputMediaFile(context, 1, true)
            // Decode base64 to byte
            val decodedByte: ByteArray = Base64.decode(
                base64Str.replace("data:image/png;base64,", ""),
                Base64.DEFAULT
            )
            //Write decoded bytes to output file
            val file = File(outputFilePath).also {
                it.writeBytes(decodedByte)
            }
            // The authority, package name plus ".fileprovider", must match the provider declared
            // in the manifest, or getUriForFile throws IllegalArgumentException.
            return FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                File(outputFilePath)
            )
        } else {
            return null
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; a null input writes nothing, and neither
     * stream is flushed or closed, so the caller owns both.
     */
    @Throws(IOException::class)
    fun copyStream(inputStream: InputStream?, out: OutputStream) {
        val buffer_size = 1024
        val bytes = ByteArray(buffer_size)
        while (true) {
            val count = inputStream?.read(bytes, 0, buffer_size)
            if (count == null || count == -1) break
            out.write(bytes, 0, count)
        }
    }


    @Throws(FileNotFoundException::class)
    fun storeImageFromBase64(image: String, context: Context): Uri? {
        // Public entry to the private decoder; an empty string returns null.
        return decodeBase64IntoImage(image,context)
    }


    /**
     * Keeps the aspect ratio and sets the longer side to maxSize: 1000x500 has ratio 2 and becomes
     * 250x125, while 500x1000 has ratio 0.5 and becomes 125x250. A null image returns null.
     */
    private fun getResizedBitmap(image: Bitmap?, maxSize: Int): Bitmap? {
        var width: Float = image?.width?.toFloat() ?: 0F
        var height: Float = image?.height?.toFloat() ?: 0F

        val bitmapRatio: Float = (width / height)
        if (bitmapRatio > 1) {
            width = maxSize.toFloat()
            height = (width / bitmapRatio)
        } else {
            height = maxSize.toFloat()
            width = (height * bitmapRatio)
        }
        return image?.let { bitmap -> Bitmap.createScaledBitmap(bitmap, width.toInt(), height.toInt(), true) }
    }

    private fun getRotatedImage(
        input: InputStream,
        imagePath: String,
        image: Bitmap
    ): Bitmap? {
        var ei: ExifInterface? = null

        // Orientation comes from the file's EXIF block; a missing tag counts as
        // ORIENTATION_NORMAL.
        ei = ExifInterface(Uri.parse("file://$imagePath").path ?: "")

        val orientation = ei?.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        );

        // Only the 90, 180 and 270 degree tags rotate; flipped or transposed orientations return
        // the bitmap unchanged.
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(image, 90f);
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(image, 180f);
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(image, 270f);
            else -> image
        }
    }

    private fun rotateImage(img: Bitmap, degree: Float): Bitmap {
        val matrix: Matrix = Matrix();
        matrix.postRotate(degree)
        val rotatedImg =
            Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true);
        // The source bitmap is recycled, so after a rotation only the returned bitmap may be used.
        img.recycle();
        return rotatedImg;
    }

    fun getOutputFilePath(context: Context, type: String): String {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault()).format(
            Date()
        )
        // The name is the timestamp to the millisecond plus "." and type, in the app's Downloads
        // folder.
        return File("" + context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + File.separator + timeStamp + "." + type).absolutePath
    }

    @Throws(FileNotFoundException::class)
    fun decodeFileFromBase64(base64Str: String, context: Context, type: String): Uri? {
        // Expects raw base64 with no data URL prefix; Base64.decode throws
        // IllegalArgumentException on malformed input, and an empty string returns null.
        if (!base64Str.isNullOrEmpty()) {
            //Get the output file path
            val outputFilePath = getOutputFilePath(context, type)
            // Decode base64 to byte
            val decodedByte: ByteArray =
                Base64.decode(base64Str, Base64.DEFAULT)
            //Write decoded bytes to output file
            val file = File(outputFilePath).also {
                it.writeBytes(decodedByte)
            }
            return FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                File(outputFilePath)
            )
        } else {
            return null
        }
    }

}
