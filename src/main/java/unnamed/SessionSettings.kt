/*
 * Resolves the session sampling rate from a local metadata override first, then from cached
 * fetched settings, then falls back to 1.0, and forwards settings refreshes. The constructor
 * builds a LocalOverrides and a Settings store from the app handle; the store is fed by a
 * SettingsFetcher and a Context-backed data store.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import kotlin.coroutines.CoroutineContext

class SessionSettings(
    firebaseApp: FlagSource,
    blockingDispatcher: CoroutineContext,
    backgroundDispatcher: CoroutineContext,
    firebaseInstallationsApi: SessionStore
) {
    val localOverrides: LocalOverrides

    val dataStore: Settings

    init {
        // Checked first so that no context or app info is read from a deleted app.
        firebaseApp.checkNotDeleted()
        val context = firebaseApp.context
        val appInfo = ApplicationInfoFactory.fromApp(firebaseApp)
        localOverrides = LocalOverrides(context)
        val fetcher = SettingsFetcher(appInfo, blockingDispatcher)
        dataStore = Settings(
            backgroundDispatcher,
            firebaseInstallationsApi,
            appInfo,
            fetcher,
            context.settingsDataStore
        )
    }

    fun getSamplingRate(): Double {
        val configSamplingRate = localOverrides.metadata as Bundle
        // The containsKey check matters because Bundle.getDouble returns 0.0 for a missing key,
        // which would pass the range check and force a rate of 0.
        val number: Number? = if (configSamplingRate.containsKey("firebase_sessions_sampling_rate")) {
            val value = configSamplingRate.getDouble("firebase_sessions_sampling_rate")
            value
        } else {
            null
        }
        if (number != null) {
            val doubleValue = number.toDouble()
            // Out-of-range or NaN values fall through, so an override of 1.5 with a cached rate of
            // 0.25 returns 0.25.
            if (doubleValue in 0.0..1.0) {
                return doubleValue
            }
        }
        val samplingRateExperimentConfig: SessionConfigs = dataStore.settingsCache().sessionConfigs
        val samplingRate = samplingRateExperimentConfig.samplingRate
        if (samplingRate != null) {
            val doubleRate = samplingRate.toDouble()
            if (doubleRate in 0.0..1.0) {
                return doubleRate
            }
        }
        return 1.0
    }

    suspend fun updateSettings() {
        dataStore.updateSettings()
    }

    companion object {
        private val Context.settingsDataStore by dataStoreDelegate(
            DataStoreNames.SETTINGS,
            { SettingsDefaults.INITIAL },
        )
    }
}
