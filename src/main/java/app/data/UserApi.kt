package app.data

import app.model.AppData
import app.model.MoreAppData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface UserApi {
    /**
     * Relative path, resolved against the base URL; a non-2xx status comes back as an unsuccessful
     * Response rather than an exception.
     */
    @GET("appData/moreApps.json")
    suspend fun getMoreAppData(): Response<MoreAppData>

    /**
     * The path is the getAppData string resource, relative to the base URL.
     */
    @GET
    suspend fun getAppData(@Url path: String): Response<AppData>
}
