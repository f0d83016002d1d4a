package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.data.AppDao
import app.data.UserApi
import app.model.AppData
import app.model.AppDataEntity
import app.model.MoreAppData
import com.romanticgifstickers.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppDataViewModel(private val userApi: UserApi, private val applicationGlobal: Application, private val appDao: AppDao) :
    AndroidViewModel(applicationGlobal) {
    private var appData = MutableLiveData<AppData?>()
    private var moreAppData = MutableLiveData<MoreAppData?>()

    init {
        fetchAppDataFromServer()
    }

    fun getAppDataLiveData(): MutableLiveData<AppData?> {
        return appData
    }

    fun getMoreAppDataLiveData(): MutableLiveData<MoreAppData?> {
        return moreAppData
    }

    // Uses the cached app data when present, otherwise loads it from the server and caches it.
    private fun fetchAppDataFromServer() {
        // Runs off the main thread; LiveData is only set inside Main contexts below. A request that
        // fails (no connection, a timeout) ends the coroutine with nothing posted or stored.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            // Both branches fetch getMoreAppData, so MoreAppData refreshes even when the cached entry
            // exists.
            if (appDao.exists("MainAppData")) {
                userApi.getMoreAppData().run {
                    if (isSuccessful) {
                        // A successful response without a body throws here and ends the
                        // coroutine.
                        withContext(Dispatchers.Main) { getMoreAppDataLiveData().value = body()!! }
                    }
                }
                // With a cache hit the server's getAppData call is never made.
                val appData = appDao.get("MainAppData")
                withContext(Dispatchers.Main) { getAppDataLiveData().value = appData }
            } else {
                userApi.getMoreAppData().run {
                    if (isSuccessful) {
                        withContext(Dispatchers.Main) { getMoreAppDataLiveData().value = body()!! }
                    }
                }
                // The request argument comes from the getAppData string resource.
                userApi.getAppData(applicationGlobal.resources.getString(R.string.getAppData)).run {
                    if (isSuccessful) {
                        withContext(Dispatchers.Main) { getAppDataLiveData().value = body()!! }
                        // Only a successful response is cached; a failure leaves nothing stored,
                        // so the next start retries the server.
                        appDao.insert(AppDataEntity(0, "MainAppData", body()!!))
                    }
                }
            }
        }
    }
}
