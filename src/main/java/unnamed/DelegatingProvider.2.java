/*
 * A single InstanceProvider type that builds one of many objects, chosen by variant, from whatever
 * its source provider returns. Providers are chained by wrapping one another: variants 10 to 12
 * build FileProtoStorage instances, variant 9 wraps such storage in a StorageBackedClient, and
 * variant 1 builds the EventsFlowableSource whose flowable variant 0 extracts. get() keeps no
 * state of its own between calls; only variant 7 relies on a shared registry. Apart from that,
 * each call derives its result again from source.get().
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import io.reactivex.BackpressureStrategy;
import io.reactivex.flowables.ConnectableFlowable;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DelegatingProvider implements InstanceProvider {
    public final int variant;
    public final InstanceProvider source;

    public DelegatingProvider(InstanceProvider source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    @Override  // unnamed.InstanceProvider
    public final Object get() {
        switch(this.variant) {
            case 0: {
                ConnectableFlowable flowable = ((EventsFlowableSource)this.source.get()).flowable;
                // Guards against an EventsFlowableSource whose flowable field is null before that
                // flowable is handed out.
                ProvidesChecks.checkNotNull(flowable);
                return flowable;
            }
            case 1: {
                return new EventsFlowableSource(((EventsConnector)this.source.get()));
            }
            case 2: {
                return new ExecutorHolder(((Executor)this.source.get()));
            }
            case 3: {
                return new ApplicationHolder(((Application)this.source.get()));
            }
            case 4: {
                String s = ((Context)this.source.get()).getPackageName();
                // A null package name is reported through throwNullPointer, matching the rule for
                // non-@Nullable provider methods. The assignment after it runs only if that helper
                // returns.
                if(s == null) {
                    GeneralHelper.throwNullPointer("Cannot return null from a non-@Nullable @Provides method");
                    s = null;
                }
                return s;
            }
            case 5: {
                return new WrappedService(((ServiceDependency)this.source.get()));
            }
            case 6: {
                Application application = (Application)this.source.get();
                ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();
                // publish() turns the lifecycle events into a ConnectableFlowable shared by all
                // subscribers. connect() starts it before the tracker is registered with the
                // application. Each call creates and registers a new tracker.
                ConnectableFlowable flowable = tracker.events.toFlowable(BackpressureStrategy.BUFFER).publish();
                flowable.connect();
                application.registerActivityLifecycleCallbacks(tracker);
                return flowable;
            }
            case 7: {
                String target = (String)this.source.get();
                Logger logger = ChannelProviderRegistry.logger;
                ChannelProviderRegistry registry;
                // The registry is built lazily under the class lock. On the first call, providers
                // are loaded from the hardcoded class list through the loader, each one is logged
                // and registered, and the registry is refreshed. Later calls reuse
                // ChannelProviderRegistry.instance.
                synchronized(ChannelProviderRegistry.class) {
                    if(ChannelProviderRegistry.instance == null) {
                        List candidates = NullSafeEquals.loadAll(ServiceHolder.class, ChannelProviderRegistry.hardcodedProviderClasses(), ServiceHolder.class.getClassLoader(), new ConfigBase(15));
                        ChannelProviderRegistry.instance = new ChannelProviderRegistry();
                        for(Object candidate: candidates) {
                            ChannelProviderRegistry.logger.fine("Service loader found " + ((ServiceHolder)candidate));
                            ChannelProviderRegistry.instance.register(((ServiceHolder)candidate));
                        }
                        ChannelProviderRegistry.instance.refreshProviders();
                    }
                    registry = ChannelProviderRegistry.instance;
                }
                // Because the registry persists, a missing provider makes every later call throw
                // ProviderNotFoundException as well, not only the first.
                if(registry.provider() == null) {
                    throw new ProviderNotFoundException("No functional channel service provider found. Try adding a dependency on the grpc-okhttp, grpc-netty, or grpc-netty-shaded artifact");
                }
                // The source supplies the target string, which is passed to ChannelBuilder.
                return new ChannelBuilder(target).builder.build();
            }
            case 8: {
                return new StoreClientWrapper(((StoreClient)this.source.get()));
            }
            case 9: {
                return new StorageBackedClient(((FileProtoStorage)this.source.get()));
            }
            case 10: {
                Application application = (Application)this.source.get();
                // Variants 10, 11 and 12 differ only in the file name given to FileProtoStorage.
                return new FileProtoStorage(application, "fiam_eligible_campaigns_cache_file");
            }
            case 11: {
                Application application = (Application)this.source.get();
                return new FileProtoStorage(application, "fiam_impressions_store_file");
            }
            case 12: {
                Application application = (Application)this.source.get();
                return new FileProtoStorage(application, "rate_limit_store_file");
            }
            case 13: {
                return new ApplicationBoundService(((Application)this.source.get()));
            }
            default: {
                // The default branch serves variant 14 and any value outside 0 to 13.
                return new EventStoreSchema(((Context)this.source.get()), Integer.valueOf(EventStoreSchema.schemaVersion), "com.google.android.datatransport.events");
            }
        }
    }

    /**
     * The owner argument is not stored; this behaves exactly like the two-argument constructor.
     */
    public DelegatingProvider(Object owner, InstanceProvider source, int variant) {
        this.variant = variant;
        this.source = source;
    }
}
