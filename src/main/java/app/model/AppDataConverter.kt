/*
 * Room type converter that turns an AppData into Gson JSON text and back, so the object can be
 * stored in a single column.
 */
package app.model

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AppDataConverter {
    @TypeConverter
    fun toJson(appData: AppData?): String {
        return Gson().toJson(appData)
    }
    @TypeConverter
    fun fromJson(value: String): AppData {
        val appDataType = object : TypeToken<AppData>() {}.type
        return Gson().fromJson(value, appDataType)
    }

}
