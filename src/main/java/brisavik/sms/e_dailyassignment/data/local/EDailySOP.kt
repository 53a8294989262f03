/*
 * Holds one SOP record for a daily assignment; every field has a default, and Serializable allows
 * Java serialization.
 */
package brisavik.sms.e_dailyassignment.data.local

import java.io.Serializable

data class EDailySOP(
    var id: Long = 0
    , val Id_: String = ""
    , val e_dailySOPId: String? = null
    , val name: String? = null
    , val e_Daily_Assignment__c: String? = null,
    val sign_Of_Required__c: Boolean = false
) : Serializable
