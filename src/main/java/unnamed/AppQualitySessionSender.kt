/*
 * Records a quality-session event for the current session, but only when the controller's sampling
 * check passes. send reads app info, flags and the sampling rate from stores held by the
 * controller. It combines them with the metadata given at construction and with the collection
 * state of each subscriber that MetadataSource reports. It then hands the resulting SessionEvent
 * to the controller's logger. The class keeps no state of its own between calls, so each call
 * rebuilds the event from scratch.
 */
package unnamed

import com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber

class AppQualitySessionSender(
    private val controller: RandomSampler,
    private val initialMetadata: SessionMetadata,
) {

    suspend fun send() {
        // When sampling declines, nothing is loaded, built or recorded.
        if (!controller.shouldSample()) return

        val sessionStore = controller.sessionStore
        val appInfo = AppInfo.fromSessionStore(sessionStore)
        val sessionContext = controller.flagSource
        val samplingProvider = controller.samplingConfig
        val sessionMetadata = initialMetadata

        val subscribersMap: Map<SubscriberType, CrashlyticsAppQualitySessionsSubscriber> = MetadataSource.loadMetadata()

        val appId = appInfo.appId
        val appVersion = appInfo.appVersion
        val sessionId = sessionMetadata.sessionId
        val firstSessionId = sessionMetadata.firstSessionId
        val sessionIndex = sessionMetadata.sessionIndex
        val sessionStartTimestamp = sessionMetadata.sessionStartTimestamp
        val performanceSubscriber = subscribersMap[SubscriberType.PERFORMANCE]
        // A missing subscriber counts as not installed, and a present one counts as enabled or
        // disabled by its isDataCollectionEnabled flag; the crashlytics entry below follows the
        // same three-way mapping.
        val performanceState = when (performanceSubscriber) {
            null -> DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
            else -> if (performanceSubscriber.isDataCollectionEnabled) DataCollectionState.COLLECTION_ENABLED else DataCollectionState.COLLECTION_DISABLED
        }

        val crashlyticsSubscriber = subscribersMap[SubscriberType.CRASHLYTICS]
        val crashlyticsState = when (crashlyticsSubscriber) {
            null -> DataCollectionState.COLLECTION_SDK_NOT_INSTALLED
            else -> if (crashlyticsSubscriber.isDataCollectionEnabled) DataCollectionState.COLLECTION_ENABLED else DataCollectionState.COLLECTION_DISABLED
        }
        val samplingRate = samplingProvider.sessionSamplingRate
        val collectionStatus = CollectionStatus(performanceState, crashlyticsState, samplingRate)

        val data = AppQualitySessionData(
            sessionId = sessionId,
            firstSessionId = firstSessionId,
            sessionIndex = sessionIndex,
            sessionStartTimestamp = sessionStartTimestamp,
            collectionStatus = collectionStatus,
            appId = appId,
            appVersion = appVersion
        )

        val sessionFlags = SessionFactory.create(sessionContext)

        val sessionEvent = SessionEvent(data, sessionFlags)

        // Only RuntimeException is caught here, so errors and other throwables still propagate out
        // of send.
        try {
            controller.logger.record(sessionEvent)
        } catch (e: RuntimeException) {
            // A failed record is ignored.
        }
    }
}
