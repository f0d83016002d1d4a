/*
 * Wires the app's dependencies as Koin singletons. The path runs Room to its DAO, and the app
 * cache to OkHttp to Retrofit to UserApi. The view model is built from the API, the Application
 * and the DAO. Each instance is created on its first get() and shared after that.
 */
package app.di

import android.app.Application
import androidx.room.Room
import app.data.AppDao
import app.data.UserApi
import app.viewmodel.AppDataViewModel
import com.calvolia.dal.AppDatabase
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val viewModelModule = module {
    // Because this is single rather than a per-screen factory, every caller receives the same view
    // model instance.
    single<AppDataViewModel> {
        AppDataViewModel(
            get<UserApi>(),
            androidApplication(),
            get<AppDao>()
        )
    }
}

val apiModule = module {
    fun createService(retrofit: Retrofit): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    single<UserApi> { createService(get<Retrofit>()) }
}

val httpModule = module {
    fun createCache(application: Application): Cache {
        // The 10L keeps the product a Long, so the limit is 10 * 1024 * 1024 = 10,485,760 bytes.
        return Cache(application.cacheDir, 10L * 1024 * 1024)
    }

    fun buildOkHttpClient(cache: Cache): OkHttpClient {
        return OkHttpClient.Builder()
            .cache(cache)
            .build()
    }

    fun buildRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // The base URL is read from the backend.url system property and falls back to the literal
        // only when that property is unset.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("backend.url", "https://www.app-backend.example"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(okHttpClient)
            .build()
    }

    single<Cache> { createCache(androidApplication()) }
    single<OkHttpClient> { buildOkHttpClient(get<Cache>()) }
    single<Retrofit> { buildRetrofit(get<OkHttpClient>()) }
}

val databaseModule = module {
    fun buildDatabase(application: Application): AppDatabase {
        // On any schema version change, whether an upgrade or a downgrade, Room recreates the
        // tables instead of throwing, so stored rows are lost.
        return Room.databaseBuilder(
            application,
            AppDatabase::class.java,
            "com.romanticgifstickersa1.db"
        )
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .fallbackToDestructiveMigrationOnDowngrade()
            .build()
    }

    fun extractDao(database: AppDatabase): AppDao {
        return database.appDao()
    }

    single<AppDatabase> { buildDatabase(androidApplication()) }
    single<AppDao> { extractDao(get<AppDatabase>()) }
}
