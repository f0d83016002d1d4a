/*
 * Room database with one AppDataEntity table at schema version 1; it converts fields through
 * AppDataConverter and gives access through appDao.
 */
package com.calvolia.dal

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.data.AppDao
import app.model.AppDataConverter
import app.model.AppDataEntity

@Database(entities = [AppDataEntity::class], version = 1)
@TypeConverters(AppDataConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun appDao(): AppDao
}
