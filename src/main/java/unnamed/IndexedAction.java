/*
 * Packs many unrelated one-argument callbacks into one class; the index fixed at construction
 * picks which switch branch invoke runs. The branches cover character tests, JSON and logging
 * configuration blocks, registration of HTTP client handlers, provider declarations, a list
 * filter, a view lookup and forwards to UI callbacks. Some branches create new IndexedAction
 * objects with indexes 10, 11 and 12, so those indexes must keep their meaning. Configuration
 * branches change their argument and return UnitResult.INSTANCE, and predicate branches return a
 * Boolean.
 */
package unnamed;

import android.view.View;

import ir.elrira.ghabzino.ui.activity.MainActivity;
import ir.elrira.ghabzino.ui.customView.MonitoringEditText;
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaAddCardFragment;
import ir.elrira.ghabzino.ui.fragment.inAppPayment.NonBillInAppPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.menu.MenuFragment;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class IndexedAction implements OneArgFunction {
    /**
     * Indexes 0 to 28 select a branch; 19 and any unlisted value fall to default, which requires a
     * String argument.
     */
    public final int index;

    public IndexedAction(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        View view = null;
        boolean z = false;
        UnitResult unit = UnitResult.INSTANCE;
        switch (index) {
            case 0: {
                char c = ((Character) obj).charValue();
                // True only for 'T' or 't'.
                if (c == 'T' || c == 't') {
                    z = true;
                }
                return z;
            }
            case 1:
                // Indexes 1 and 2 are the same colon test.
                return Boolean.valueOf((((Character) obj).charValue() == ':'));
            case 2:
                return Boolean.valueOf((((Character) obj).charValue() == ':'));
            case 3: {
                char c2 = ((Character) obj).charValue();
                // ':' is the character right after '9', so this range accepts exactly the ASCII
                // digits '0' to '9'.
                if ('0' <= c2 && c2 < ':') {
                    z = true;
                }
                return z;
            }
            case 4: {
                JsonTypeRegistry registry = (JsonTypeRegistry) obj;
                // Calling getClass() throws NullPointerException on a null argument, acting as the
                // null check repeated in most branches.
                registry.getClass();
                // Registers one factory per JSON value kind under its name; each ServiceLocator
                // gets its own index, 20 to 24, paired here with the name it is registered under.
                ServiceLocator primitiveFactory = new ServiceLocator(20);
                JsonTypeRegistry.register(registry, "JsonPrimitive", new FactoryWrapper(primitiveFactory));
                ServiceLocator nullFactory = new ServiceLocator(21);
                JsonTypeRegistry.register(registry, "JsonNull", new FactoryWrapper(nullFactory));
                ServiceLocator literalFactory = new ServiceLocator(22);
                JsonTypeRegistry.register(registry, "JsonLiteral", new FactoryWrapper(literalFactory));
                ServiceLocator objectFactory = new ServiceLocator(23);
                JsonTypeRegistry.register(registry, "JsonObject", new FactoryWrapper(objectFactory));
                ServiceLocator arrayFactory = new ServiceLocator(24);
                JsonTypeRegistry.register(registry, "JsonArray", new FactoryWrapper(arrayFactory));
                return unit;
            }
            case 5: {
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String key = (String) entry.getKey();
                JsonValue value = (JsonValue) entry.getValue();
                // Renders one map entry as the escaped, quoted key, a colon, then the value's
                // string form; key a gives "a": followed by the value.
                StringBuilder builder = new StringBuilder();
                JsonStringEscaper.appendQuoted(builder, key);
                return builder.append(':').append(value).toString();
            }
            case 6: {
                JsonConfig receiver = (JsonConfig) obj;
                receiver.getClass();
                // Lenient settings: unknown keys are ignored, parsing is lenient, special
                // floating-point values are allowed, array polymorphism is on and output is
                // compact.
                receiver.ignoreUnknownKeys = true;
                receiver.isLenient = true;
                receiver.allowSpecialFloatingPointValues = true;
                receiver.useArrayPolymorphism = true;
                receiver.prettyPrint = false;
                return unit;
            }
            case 7:
                return KahrobaAddCardFragment.noopSelectionCallback((SelectionEvent) obj);
            case 8: {
                ConverterSetup setup = (ConverterSetup) obj;
                setup.getClass();
                // Adds a converter bundle whose fetcher uses a JSON factory configured by index
                // 10. The identity cache value is used when the default strategy matches itself;
                // otherwise the strategy is wrapped in a NetworkMonitor.
                ConverterFactory converterFactory = JsonFactory.create(new IndexedAction(10));
                int defaultKind = CacheConstants.DEFAULT_KIND;
                CacheStrategy farzinCache = CacheStrategyHolder.DEFAULT;
                farzinCache.getClass();
                TransactionFetcher fetcher = new TransactionFetcher(converterFactory);
                CacheValue cacheValue = farzinCache.matches(farzinCache) ? ImageEncoder2.IDENTITY : new NetworkMonitor(13, farzinCache);
                ServiceBundle bundle = new ServiceBundle(fetcher, farzinCache, cacheValue);
                setup.converters.add(bundle);
                return unit;
            }
            case 9: {
                ConverterBuilder receiver = (ConverterBuilder) obj;
                receiver.getClass();
                int mode = LoggingDefaults.MODE;
                // Sets up logging with a fresh redactor, level ALL, and a rule that replaces the
                // values of headers accepted by index 11 with "***".
                receiver.redactor = new ValueHolder(6);
                receiver.level = LogLevel.ALL;
                IndexedAction function0 = new IndexedAction(11);
                receiver.sanitizers.add(new MaskRule("***", function0));
                return unit;
            }
            case 10: {
                JsonConfig receiver = (JsonConfig) obj;
                receiver.getClass();
                // Settings used by index 8's converter: input values are coerced, nulls are not
                // written explicitly, unknown keys are ignored and output is pretty-printed.
                receiver.coerceInputValues = true;
                receiver.isLenient = true;
                receiver.explicitNulls = false;
                receiver.ignoreUnknownKeys = true;
                receiver.prettyPrint = true;
                return unit;
            }
            case 11: {
                // Headers whose values are masked in logs
                String it = (String) obj;
                it.getClass();
                // Names compare case-insensitively, so both cookie and COOKIE are masked.
                return Boolean.valueOf(it.equalsIgnoreCase("Authorization") || it.equalsIgnoreCase("Proxy-Authorization") || it.equalsIgnoreCase("Cookie") || it.equalsIgnoreCase("Set-Cookie"));
            }
            case 12: {
                ErrorContext context = (ErrorContext) obj;
                context.getClass();
                // Accepts only contexts whose status is not successful; index 13 sets it as the
                // Reducer filter.
                return Boolean.valueOf(!RetryPolicy.isSuccessful(context.status()));
            }
            case 13: {
                HandlerRegistry registry = (HandlerRegistry) obj;
                registry.getClass();
                // Installs four logging handlers from the ConverterBuilder stored in the registry
                // tag, reading the redactor, level, filters and sanitizers that a block like index
                // 9 sets. A missing redactor falls back to a new ValueHolder(6).
                ConverterBuilder logger = (ConverterBuilder) registry.tag;
                ValueHolder redactKeys = logger.redactor;
                if (redactKeys == null) {
                    int mode = LoggingDefaults.MODE;
                    redactKeys = new ValueHolder(6);
                }
                LogLevel level = logger.level;
                ArrayList filters = logger.filters;
                ArrayList sanitizers = logger.sanitizers;
                registry.register(ImageEncoder.KIND_16, new LogSetupCoroutine(false, redactKeys, filters, sanitizers, level, registry, null));
                registry.register(NoAnnotations.PHASE, new BatchLogCoroutine(false, redactKeys, sanitizers, level, null));
                registry.register(ImageEncoder.KIND_15, new RequestLogCollector(false, level, sanitizers, null));
                registry.register(ImageEncoder.KIND_14, new BatchLogCoroutine(false, level, redactKeys, null));
                // Only verbose levels also install the response plugin. Its factory creates a
                // Reducer that receives the index 12 filter and a handler; the plugin body then
                // registers into a fresh HandlerRegistry, and each of its entries is installed on
                // the client.
                if (level.verbose) {
                    ManualProviderRegistry manualProviderRegistry = ResponseObserverConfig.LOG;
                    manualProviderRegistry.getClass();
                    Object plugin = ((Thunk) manualProviderRegistry.factory).invoke();
                    Reducer reducer = (Reducer) plugin;
                    reducer.getClass();
                    reducer.filter = new IndexedAction(12);
                    reducer.handler = new BackgroundWorkerCoroutine(level, null, 7);
                    MediaRegistry key = (MediaRegistry) manualProviderRegistry.key;
                    OneArgFunction body = (OneArgFunction) manualProviderRegistry.body;
                    key.getClass();
                    plugin.getClass();
                    ApiClient client = registry.target;
                    HandlerRegistry pluginRegistry = new HandlerRegistry(key, client, plugin);
                    body.invoke(pluginRegistry);
                    for (RegistryItem item : (ArrayList<RegistryItem>) pluginRegistry.entries) {
                        item.getClass();
                        item.hook.install(client, item.handler);
                    }
                }
                return unit;
            }
            case 14:
                // Indexes 14 to 18, 21 and 22 forward to static handlers on UI classes, and each
                // cast fixes the argument type that index needs.
                return MainActivity.showOfflineState((ActivityEvent) obj);
            case 15:
                return MainActivity.showOnlineState((ActivityEvent) obj);
            case 16:
                return MenuFragment.ignoreError((MenuEvent) obj);
            case 17:
                return MenuFragment.onUpdateCheckIgnored((MenuAction) obj);
            case 18:
                return MenuFragment.onUserProfileError((MenuEvent) obj);
            case 20: {
                // No-op for a Long argument.
                Long it3 = (Long) obj;
                return unit;
            }
            case 21:
                return NonBillInAppPaymentFragment.acknowledgeText((String) obj);
            case 22:
                return NonBillInAppPaymentFragment.acknowledgeInput((String) obj);
            case 23: {
                ModuleBuilder module = (ModuleBuilder) obj;
                // Declares six providers under the root key, all with the Factory strategy, each
                // built by its own ProviderFactory index from 10 to 15.
                module.getClass();
                ProviderFactory factory1 = new ProviderFactory(10);
                TypeKey rootKey = ConfigState.ROOT;
                ClassRefFactory refs;
                SingletonStrategy strategy;
                ProviderSpec spec1 = new ProviderSpec(rootKey, (refs = ClassRefs.FACTORY).of(Delegate.class), factory1, strategy = SingletonStrategy.Factory);
                module.declare(new ProviderEntry(spec1));
                ProviderFactory factory2 = new ProviderFactory(11);
                ProviderSpec spec2 = new ProviderSpec(rootKey, refs.of(ParcelableInterface.class), factory2, strategy);
                module.declare(new ProviderEntry(spec2));
                ProviderFactory factory3 = new ProviderFactory(12);
                ProviderSpec spec3 = new ProviderSpec(rootKey, refs.of(ModuleComponent.class), factory3, strategy);
                module.declare(new ProviderEntry(spec3));
                ProviderFactory factory4 = new ProviderFactory(13);
                ProviderSpec spec4 = new ProviderSpec(rootKey, refs.of(ModuleService.class), factory4, strategy);
                module.declare(new ProviderEntry(spec4));
                ProviderFactory factory5 = new ProviderFactory(14);
                ProviderSpec spec5 = new ProviderSpec(rootKey, refs.of(ModuleStore.class), factory5, strategy);
                module.declare(new ProviderEntry(spec5));
                ProviderFactory factory6 = new ProviderFactory(15);
                ProviderSpec spec6 = new ProviderSpec(rootKey, refs.of(ModuleProvider.class), factory6, strategy);
                module.declare(new ProviderEntry(spec6));
                return unit;
            }
            case 24: {
                OkHttpClient.Builder receiver = (OkHttpClient.Builder) obj;
                receiver.getClass();
                // Redirects are not followed, including those between http and https, and failed
                // connections are retried.
                receiver.followRedirects(false);
                receiver.followSslRedirects(false);
                receiver.retryOnConnectionFailure(true);
                return unit;
            }
            case 25: {
                ((OkHttpClient) obj).getClass();
                return unit;
            }
            case 26: {
                ProductModel product = (ProductModel) obj;
                product.getClass();
                // List filter that keeps a product unless its default catalog status is "Removed".
                return Boolean.valueOf(!ObjectChecks.areEqual(BillProductCatalog.getDefaultProductStatus(product.getName()), "Removed"));
            }
            case 27: {
                ViewHolderBase it5 = (ViewHolderBase) obj;
                // Returns the holder's foregroundRl view, or null when the holder, its itemView or
                // that child is absent.
                if (it5 != null) {
                    View view2 = it5.itemView;
                    if (view2 != null) {
                        view = view2.findViewById(ForegroundIdResources.foregroundRl);
                    }
                }
                return view;
            }
            case 28: {
                HandlerRegistry registry2 = (HandlerRegistry) obj;
                registry2.getClass();
                // Registers a payment coroutine built from the handler and filter set on the
                // Reducer held in the registry tag.
                Reducer metadata = (Reducer) registry2.tag;
                ServiceType serviceType = metadata.handler;
                IndexedAction subscriptionFactory = metadata.filter;
                registry2.register(ValueConverter.KIND_ONE, new BillPaymentCoroutine(subscriptionFactory, registry2, serviceType, null));
                return unit;
            }
            default: {
                ((String) obj).getClass();
                return unit;
            }
        }
    }
}
