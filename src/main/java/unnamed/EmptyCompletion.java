/*
 * A ResponseBundle that is already complete. It reports itself finished with no error, ignores
 * reported errors, and answers awaitValue at once with Boolean.FALSE without suspending. Each
 * instance has its own new ValueStore.
 */
package unnamed;

public final class EmptyCompletion implements ResponseBundle
{
    public final ValueStore store = new ValueStore();

    @Override
    public final ValueStore getStore()
    {
        return store;
    }

    @Override
    public final boolean isFinished()
    {
        return true;
    }

    @Override
    public final void onError(Throwable e)
    {
    }

    @Override
    public final Object awaitValue(int dependent, Continuation2 continuation)
    {
        return Boolean.FALSE;
    }

    @Override
    public final Throwable getError()
    {
        return null;
    }
}
