/*
 * Holds one registry, created at class load under the name ResponseObserver.
 */
package unnamed;

public abstract class ResponseObserverConfig {

    public static final ConfigRegistry LOG = SetupBase.createPlugin("ResponseObserver", ConfigFactory.INSTANCE, new IndexedAction(28));

}
