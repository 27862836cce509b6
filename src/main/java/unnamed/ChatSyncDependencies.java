/*
 * Bundles fifteen collaborators into one immutable holder so they can be passed around as a single
 * object. It holds two connectable RxJava flowables plus cache, time, API, events, schedulers,
 * impression store, rate limiting, preferences, installations, data collection, experiments and an
 * executor. The constructor only assigns fields and does not check for null or start either
 * flowable.
 */
package unnamed;

import io.reactivex.flowables.ConnectableFlowable;

import java.util.concurrent.Executor;

public final class ChatSyncDependencies {
   public final CacheClient cacheClient;
   public final TimeSource timeSource;
   public final ApiClient apiClient;
   public final EventsManager eventsManager;
   public final SchedulerSet schedulers;
   public final ImpressionStore impressionStore;
   public final RateLimiter rateLimiter;
   public final RateLimit rateLimit;
   public final InAppMessagingPrefs inAppMessagingPrefs;
   public final InstallationsClient installations;
   public final DataCollectionHelper dataCollection;
   /**
    * A ConnectableFlowable emits nothing until connect() is called on it, and nothing here calls
    * it.
    */
   public final ConnectableFlowable primaryFlowable;
   public final ConnectableFlowable secondaryFlowable;
   public final ExperimentHelper experimentHelper;
   public final Executor executor;

   /**
    * Parameters are matched by position and their order differs from the field order. The two
    * flowables come first and share a type, so swapping them at a call site still compiles. The
    * prefs argument ends up in inAppMessagingPrefs.
    */
   public ChatSyncDependencies(
      ConnectableFlowable primary,
      ConnectableFlowable secondary,
      CacheClient cacheClient,
      TimeSource timeSource,
      ApiClient apiClient,
      EventsManager eventsManager,
      SchedulerSet schedulers,
      ImpressionStore impressionStore,
      RateLimiter rateLimiter,
      RateLimit rateLimit,
      InAppMessagingPrefs prefs,
      InstallationsClient installations,
      DataCollectionHelper dataCollection,
      ExperimentHelper experimentHelper,
      Executor executor
   ) {
      this.primaryFlowable = primary;
      this.secondaryFlowable = secondary;
      this.cacheClient = cacheClient;
      this.timeSource = timeSource;
      this.apiClient = apiClient;
      this.eventsManager = eventsManager;
      this.schedulers = schedulers;
      this.impressionStore = impressionStore;
      this.rateLimiter = rateLimiter;
      this.rateLimit = rateLimit;
      this.inAppMessagingPrefs = prefs;
      this.dataCollection = dataCollection;
      this.installations = installations;
      this.experimentHelper = experimentHelper;
      this.executor = executor;
   }
}
