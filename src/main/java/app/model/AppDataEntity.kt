/*
 * Room row pairing a string key with an AppData value; an id of 0 lets Room assign the key on
 * insert.
 */
package app.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AppDataEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var columnKey:String,
    var columnValue:AppData
) {
    override fun toString(): String {
        return "AppDataLocalTable(id=$id, columnKey=$columnKey, columnValue=$columnValue)"
    }
}
