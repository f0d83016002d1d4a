/*
 * Tests AppDataViewModel end to end. The view model comes from the global Koin container, so the
 * real UserApi, AppDao and OkHttp stack talk to AppTest's backend, and its two LiveData are read
 * once background work settles. One test checks the first fetch: it must post the data and store
 * the row keyed "MainAppData", and a second view model over the same DAO must then be served from
 * that row. Other tests check that error responses and an unreachable host post and store nothing.
 * The last checks that AppData comes back equal after AppDataConverter's JSON and after a Parcel.
 */
package app.viewmodel

import android.os.Parcel
import app.data.AppDao
import app.data.UserApi
import app.model.AppData
import app.model.AppDataConverter
import com.calvolia.dal.AppDatabase
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import support.AppTest
import java.io.File

/**
 * AppDataViewModel through the app's Koin modules, Retrofit and Room against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class AppDataViewModelTest : AppTest() {
    @Test
    fun fetchesAndStoresThenServesTheCachedAppData() {
        val koin = GlobalContext.get()
        val dao = koin.get<AppDao>()
        // No row exists at the start, so the first view model has to fetch instead of reading a
        // stored row.
        assertFalse(dao.exists("MainAppData"))
        val first = koin.get<AppDataViewModel>()
        // Waits for both posts and the stored row together, because the posts and the database
        // write can finish at different moments.
        idleUntil { first.getAppDataLiveData().value != null && first.getMoreAppDataLiveData().value != null && dao.exists("MainAppData") }
        val appData = first.getAppDataLiveData().value!!
        assertEquals(backend.baseUrl, appData.baseUrl)
        assertEquals(listOf("Hug", "Mix"), appData.gifData.category.map { it.name })
        assertTrue(first.getMoreAppDataLiveData().value!!.category.isNotEmpty())
        // The stored row must equal the posted value, since the second view model below is
        // expected to post exactly this row.
        assertEquals(appData, dao.get("MainAppData"))

        // A second view model over the same database: the stored row is posted and the app data is
        // not fetched again, while the more-apps list still is.
        val api = koin.get<UserApi>()
        var appDataFetches = 0
        // Kotlin class delegation forwards every UserApi call to the real api, and only getAppData
        // is wrapped to count calls. A count of zero then proves that the cached path skipped the
        // fetch.
        val counting = object : UserApi by api {
            override suspend fun getAppData(path: String) = api.getAppData(path).also { appDataFetches++ }
        }
        // Built by hand instead of through Koin, so it gets the counting api while sharing the
        // first view model's dao.
        val second = AppDataViewModel(counting, RuntimeEnvironment.getApplication(), dao)
        idleUntil { second.getAppDataLiveData().value != null && second.getMoreAppDataLiveData().value != null }
        assertEquals(appData, second.getAppDataLiveData().value)
        assertEquals(first.getMoreAppDataLiveData().value, second.getMoreAppDataLiveData().value)
        assertEquals(0, appDataFetches)
        // A count of exactly one row shows that the second view model added no duplicate for the
        // same key.
        koin.get<AppDatabase>().openHelper.readableDatabase.query("SELECT COUNT(*) FROM AppDataEntity").use {
            it.moveToFirst()
            assertEquals(1, it.getInt(0))
        }
    }

    @Test
    fun unsuccessfulResponsesPostAndStoreNothing() {
        // Set before the view model is taken from Koin, so that the requests it starts go under
        // the missing/ path.
        System.setProperty("backend.url", backend.baseUrl + "missing/")
        val koin = GlobalContext.get()
        val viewModel = koin.get<AppDataViewModel>()
        var posts = 0
        // Observers count every post, including a null one that a value check alone would not
        // notice.
        viewModel.getAppDataLiveData().observeForever { posts++ }
        viewModel.getMoreAppDataLiveData().observeForever { posts++ }
        // Both requests answered (404) and handed back, then time for anything they would post.
        idleUntil { koin.get<Cache>().requestCount() == 2 && koin.get<OkHttpClient>().dispatcher().runningCallsCount() == 0 }
        Thread.sleep(300)
        idleUntil { true }
        assertEquals(0, posts)
        assertFalse(koin.get<AppDao>().exists("MainAppData"))
    }

    @Test
    fun unreachableBackendPostsNothingAndCrashesNothing() {
        // With the backend stopped, the connection fails instead of returning a response.
        backend.stop()
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The replaced default handler collects exceptions that escape background threads, which
        // would otherwise not fail the test. The finally block restores the previous handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e) }
        try {
            val koin = GlobalContext.get()
            val viewModel = koin.get<AppDataViewModel>()
            idleUntil { koin.get<Cache>().requestCount() == 1 && koin.get<OkHttpClient>().dispatcher().runningCallsCount() == 0 }
            Thread.sleep(300)
            idleUntil { true }
            assertEquals(emptyList<Throwable>(), uncaught)
            assertNull(viewModel.getMoreAppDataLiveData().value)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    @Test
    fun appDataSurvivesGsonAndParcel() {
        // The stub JSON carries a {{baseUrl}} placeholder, which is replaced so that its URLs
        // point at the running backend.
        val json = File("stubs/backend/files/appData/appData.json").readText().replace("{{baseUrl}}", backend.baseUrl)
        val converter = AppDataConverter()
        val appData = converter.fromJson(json)
        // These nested values come straight from the stub file and show that nested lists survive
        // parsing.
        assertEquals(listOf(1701L, 1702L), appData.videoData.category[0].videoFileSize.map { it.videoSize })
        assertEquals(listOf("Rose", "Mix"), appData.imageData.category.map { it.name })
        // The JSON round trip is checked with equals on the whole object, so every field must
        // survive toJson and fromJson.
        assertEquals(appData, converter.fromJson(converter.toJson(appData)))

        val parcel = Parcel.obtain()
        // The parcel has to be rewound to position 0 before it is read. readParcelable gets
        // AppData's class loader so it can find the type to rebuild.
        parcel.writeParcelable(appData, 0)
        parcel.setDataPosition(0)
        assertEquals(appData, parcel.readParcelable<AppData>(AppData::class.java.classLoader))
        parcel.recycle()
    }
}
