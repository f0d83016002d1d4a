package com.calvolia.dal

import androidx.room.RoomDatabase
import dao.AppDao

/**
 * Room generates the concrete subclass; callers get DAO access only through appDao().
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun appDao(): AppDao
}
