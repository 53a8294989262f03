/*
 * Keeps the image list in LiveData; replaceImage writes a path into the caller's list at a
 * position, then republishes that same list.
 */
package brisavik.sms.e_dailyassignment.ui.imagepopup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ImagePopupViewModel: ViewModel() {
    private val imageList = MutableLiveData<ArrayList<String>>()

    fun replaceImage(list:ArrayList<String>,path:String,position:Int){
        list[position] = path
        imageList.value = list
    }

    val mutableListOfImages:MutableLiveData<ArrayList<String>>
       get() = imageList
}
