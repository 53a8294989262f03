/*
 * Forces light mode, opens the ObjectBox store and copies the saved user's token, employee id and
 * name, and the saved server's URLs and client id, into companion fields that other code reads
 * directly. Retrofit is set up only when a server record exists. The companion also holds a shared
 * Gson, image-loader display options and a WorkManager network constraint.
 */
package brisavik.sms.e_dailyassignment

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Constraints
import androidx.work.NetworkType
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import brisavik.sms.e_dailyassignment.data.api.RetrofitBuilder
import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.Server
import brisavik.sms.e_dailyassignment.data.local.User

class EDailyAssignmentApplication : Application() {
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Must run before userBox and serverBox are read below.
        ObjectBox.init(this)
        try {
            // Only the entity with id 1 is read in each box. Any exception skips the rest of the
            // try block and leaves the later fields unassigned.
            if (!ObjectBox.userBox.isEmpty) {
                token = ObjectBox.userBox.get(1).accessToken.toString()
                emplId = ObjectBox.userBox.get(1).empId.toString()
                emplName = ObjectBox.userBox.get(1).accountName.toString()
            }
            if(!ObjectBox.serverBox.isEmpty) {
                redirectUrl = ObjectBox.serverBox.get(1).redirect_url
                url = ObjectBox.serverBox.get(1).url
                client_id = ObjectBox.serverBox.get(1).client_id
                // Runs only after the server fields have been assigned, and is skipped when no
                // server record is saved.
                RetrofitBuilder.init(this)
            }
        } catch (e: Exception) {}
    }


    companion object {
        /**
         * Reading a lateinit field before it is assigned throws
         * UninitializedPropertyAccessException. For example, token is never set on a launch where
         * userBox is empty.
         */
        lateinit var token: String
        lateinit var url: String
        lateinit var emplId : String
        lateinit var emplName: String
        lateinit var redirectUrl: String
        lateinit var client_id : String
        private var instance: EDailyAssignmentApplication? = null


        val gsonBuilder = GsonBuilder()
        val gson: Gson = gsonBuilder.create()
        val imageLoader: ImageLoader = ImageLoader.getInstance()
        /**
         * Caches images in memory and on disk, applies EXIF orientation, and decodes with
         * power-of-two subsampling.
         */
        val options: DisplayImageOptions = DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .considerExifParams(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
            .build()

        /**
         * Work given this constraint waits until the device has a connected network.
         */
        val mConstraints = Constraints
            .Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()


    }
}
