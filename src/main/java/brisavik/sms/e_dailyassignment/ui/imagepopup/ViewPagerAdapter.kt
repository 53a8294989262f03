/*
 * Turns a list of image path strings into pager pages, and each page loads one image with
 * Universal Image Loader using the application's shared display options. The adapter keeps a
 * reference to the list it was given. addImage changes that list in place, and getList returns a
 * copy of it as an array.
 */
package brisavik.sms.e_dailyassignment.ui.imagepopup

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import brisavik.sms.e_dailyassignment.EDailyAssignmentApplication
import brisavik.sms.e_dailyassignment.R
import brisavik.sms.e_dailyassignment.databinding.ViewpagerItemImagepopupBinding

class ViewPagerAdapter(
    private var dataSource:ArrayList<String>,
    val context:Context
):RecyclerView.Adapter<ViewPagerAdapter.ImagePopupHolder> (){

    private var isClickImageDisable:Boolean = false;
    lateinit var layoutInflater:LayoutInflater;



    class ImagePopupHolder(val binding:ViewpagerItemImagepopupBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(image: String,position: Int){

            // Images that are not downloaded are local files and need the file scheme
            val displayUri = if (image.contains("Downloaded"))
                image else
                Uri.parse("file://$image").toString()

            ImageLoader.getInstance().displayImage(displayUri, binding.imageViewMain, EDailyAssignmentApplication.options, object
                : SimpleImageLoadingListener() {
                override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                    super.onLoadingFailed(imageUri, view, failReason)
                    // If loading fails, the page shows a grey placeholder instead of staying
                    // empty.
                    binding.imageViewMain.setImageResource(R.drawable.ic_image_grey)
                }
            })

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePopupHolder {
        val  binding = ViewpagerItemImagepopupBinding.inflate(LayoutInflater.from(parent.context),
                parent,false)

        return ImagePopupHolder(binding)

    }

    override fun onBindViewHolder(holder: ImagePopupHolder, position: Int) {
        holder.bind(dataSource[position],position)
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    fun addImage(imagePath: ArrayList<String>){
        // Clears the list and fills it again in place. Because dataSource is the same list the
        // constructor received, the caller's list changes too.
        dataSource.clear()
        dataSource.addAll(imagePath)

    }

    fun getList():Array<String>{
        // Returns a copy, so later calls to addImage do not change an array already handed out.
        return dataSource.toTypedArray()
    }





}
