/*
 * A ChannelHelper that passes each of its calls except toString on to whatever getDelegate
 * returns. Subclasses supply the delegate and may override start and createStream, the only
 * forwards not marked final.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class DelegatingHelper extends ChannelHelper {

    @Override
    public void start(ConnectionState state, ItemPicker picker) {
        getDelegate().start(state, picker);
    }

    @Override
    public final ScheduledExecutorService getScheduledExecutor() {
        return getDelegate().getScheduledExecutor();
    }

    @Override
    public final HelperLog getLogger() {
        return getDelegate().getLogger();
    }

    @Override
    public final HelperAttributes getAttributes() {
        return getDelegate().getAttributes();
    }

    @Override
    public StreamHandle createStream(StreamArgs streamArgs) {
        return getDelegate().createStream(streamArgs);
    }

    @Override
    public final void shutdown() {
        getDelegate().shutdown();
    }

    @Override
    public final String toString() {
        ToStringBuilder helper = ObjectDescriber.describe(this);
        helper.add(getDelegate(), "delegate");
        return helper.toString();
    }

    /**
     * Called afresh on every forwarded call rather than cached, so the helper a subclass returns
     * at call time is the one that receives the call.
     */
    public abstract ChannelHelper getDelegate();
}
