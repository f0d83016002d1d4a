/*
 * Room data access for AppDataEntity rows keyed by columnKey: checks whether a key exists, reads
 * one row's columnValue as AppData, and inserts rows.
 */
package app.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.model.AppData
import app.model.AppDataEntity

@Dao
interface AppDao {
    @Query("SELECT EXISTS(SELECT 1 FROM AppDataEntity WHERE columnKey = :key)")
    fun exists(key: String): Boolean

    @Query("SELECT columnValue FROM AppDataEntity WHERE columnKey = :key LIMIT 1")
    fun get(key: String): AppData?

    @Insert
    fun insert(entity: AppDataEntity)
}
