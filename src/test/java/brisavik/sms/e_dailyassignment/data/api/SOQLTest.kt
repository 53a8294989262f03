/*
 * Checks that getBuildingQuery escapes quotes and backslashes, keeping the site id inside its
 * literal.
 */
package brisavik.sms.e_dailyassignment.data.api

import org.junit.Assert.assertEquals
import org.junit.Test

class SOQLTest {
    @Test
    fun siteIdStaysInsideItsStringLiteral() {
        assertEquals("SELECT Id, Name FROM Building__c WHERE Site__c='a\\'b\\\\'",
            SOQL.getBuildingQuery("a'b\\"))
    }
}
