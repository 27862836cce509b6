package ir.elrira.ghabzino

import android.app.Application
import helper.CacheStore
import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ayannetworking.networking.BackendAddress
import ir.elrira.ghabzino.storage.CacheServer1
import ir.elrira.ghabzino.storage.CacheServer2
import ir.elrira.ghabzino.storage.CacheServer3
import unnamed.ApiClient
import unnamed.AppSettings

/**
 * The application: it holds what the screens share for the whole run (the API clients and cache
 * servers that BaseActivity and AyanActivity hand out, the login's pending value and token).
 */
class GhabzinoApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        /** The running application, for the settings store (unnamed.preferencesManager). */
        @JvmStatic
        lateinit var instance: GhabzinoApplication
    }

    /** The acquisition campaign that the attribution callback stores before login sends it. */
    @JvmField
    var pendingValue: String? = null

    var token: String? = null

    /**
     * The API clients. Each starts at BackendAddress; the server configuration moves the newer
     * ones. They send the user token the settings store keeps (AppSettings.getUserToken).
     */
    val primaryService: ApiClient by lazy { ApiClient(this, { AppSettings.getUserToken() }, null) }
    val secondaryService: ApiClient by lazy { ApiClient(this, { AppSettings.getUserToken() }, null) }
    val tertiaryService: ApiClient by lazy { ApiClient(this, { AppSettings.getUserToken() }, null) }
    val encryptedService: ApiClient by lazy { ApiClient(this, { AppSettings.getUserToken() }, null) }
    val backupService: ApiClient by lazy { ApiClient(this, { AppSettings.getUserToken() }, null) }
    val ghabzinoApi: AyanApi by lazy { AyanApi(this, { AppSettings.getUserToken() }, BackendAddress.baseUrl) }
    val ghabzinoApi2: AyanApi by lazy { AyanApi(this, { AppSettings.getUserToken() }, BackendAddress.baseUrl) }
    val ghabzinoShaparakApi: AyanApi by lazy { AyanApi(this, { AppSettings.getUserToken() }, BackendAddress.baseUrl) }

    /** The kept answers of each server's calls. */
    val primaryRepository: CacheServer1 by lazy { CacheServer1(primaryService) }
    val secondaryRepository: CacheServer2 by lazy { CacheServer2(secondaryService) }
    val tertiaryRepository: CacheServer3 by lazy { CacheServer3(tertiaryService) }

    /** The same kept answers under the older screens' names (AyanActivity.cache). */
    val cache: CacheStore by lazy { CacheStore(this) }
}
