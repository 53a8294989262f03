/*
 * Keeps a saved user name and password, either of which may be null, as one row of the Room table
 * login_table.
 */
package brisavik.sms.e_dailyassignment.data.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0, which Room treats as unset, so it generates a new key on insert.
 */
@Entity(tableName = "login_table")
data class Login(
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0L,
        @ColumnInfo(name = "user_name")
        val userName: String? = null,
        @ColumnInfo(name = "password")
        val password: String? = null

)
