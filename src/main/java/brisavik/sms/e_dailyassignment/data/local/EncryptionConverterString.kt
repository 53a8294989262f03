/*
 * ObjectBox converter that encrypts string properties through AppUtils on write and decrypts them
 * on read.
 */
package brisavik.sms.e_dailyassignment.data.local

import io.objectbox.converter.PropertyConverter
import brisavik.sms.e_dailyassignment.utils.AppUtils

class EncryptionConverterString : PropertyConverter<String, String> {
    override fun convertToDatabaseValue(entityProperty: String): String {
        // Empty input skips encryption and is stored as an empty string.
        return if (entityProperty.isEmpty()) {
            ""
        } else {
            AppUtils.encrypt(entityProperty)
        }
    }

    override fun convertToEntityProperty(databaseValue: String?): String {
        // Null or empty stored values come back as an empty string, never null.
        return if (!databaseValue.isNullOrEmpty()) {
            AppUtils.decrypt(databaseValue)
        } else {
            ""
        }
    }

}
