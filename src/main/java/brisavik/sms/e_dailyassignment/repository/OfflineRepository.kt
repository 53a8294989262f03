/*
 * Wraps the ObjectBox box of Offline entries, which group queued records by a tag string and find
 * one by its object id.
 */
package brisavik.sms.e_dailyassignment.repository

import brisavik.sms.e_dailyassignment.data.local.ObjectBox
import brisavik.sms.e_dailyassignment.data.local.Offline
import brisavik.sms.e_dailyassignment.data.local.Offline_

class OfflineRepository {

    fun getOfflineData(tag:String):MutableList<Offline> {
        return ObjectBox.offlineBox.query().equal(Offline_.tag, tag).build().find()
    }

    fun saveOfflineData(offline:Offline){
        ObjectBox.offlineBox.put(offline)
    }

    fun getOfflineDataBasedOnId(id:String):Offline?{
        return ObjectBox.offlineBox.query().equal(Offline_.objectId,id).build().findFirst()
    }

    fun removeOffline(id:Long){
        // Ids below zero are ignored and never reach the box.
        if(id>-1) {
            ObjectBox.offlineBox.remove(id)
        }
    }

    fun removeOfflineObject(offline: Offline){
        ObjectBox.offlineBox.remove(offline)
    }
}
