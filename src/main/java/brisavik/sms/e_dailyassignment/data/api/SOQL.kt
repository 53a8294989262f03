/*
 * Builds SOQL query strings; four filter an object by Site__c, with the given id escaped into a
 * quoted literal, and one lists the record types of E_Daily_Assignment__c.
 */
package brisavik.sms.e_dailyassignment.data.api

object SOQL {
    fun getBuildingQuery(siteDecryptId: String): String {
        return "SELECT Id, Name FROM Building__c WHERE Site__c='" + escapeSoql(siteDecryptId) +"'"
    }

    fun getFunctionalAreaQuery(siteDecryptId: String): String {
        return "SELECT Id, Name FROM FunctionalArea__c WHERE Site__c='" + escapeSoql(siteDecryptId) +"'"
    }

    fun getAssetQuery(siteDecryptId: String): String {
        return "SELECT Id, Name FROM Asset__c WHERE Site__c='" + escapeSoql(siteDecryptId) +"'"
    }

    fun getRoomQuery(siteDecryptId: String): String {
        // Also selects the related building and functional area names through their __r
        // relationships.
        return "Select id, Name, BuildingNew__c, BuildingNew__r.Name, FunctionalArea__c, FunctionalArea__r.Name, floorpicklist__c, RoomType__c from Room__c where Site__c='" + escapeSoql(siteDecryptId) +"'"
    }
    fun getRecordTypeIdQuery(): String {
        return "Select id,developerName from RecordType where SobjectType='E_Daily_Assignment__c'"
    }

    // Escapes backslashes and single quotes so the value stays inside its SOQL string literal
    private fun escapeSoql(value: String): String {
        // Backslashes must be doubled before quotes are escaped; reversed, O'B would become O\\'B
        // and the quote would end the literal.
        return value.replace("\\", "\\\\").replace("'", "\\'")
    }

}
