/*
 * Stage listener whose hooks all do nothing, so subclasses override only the hooks they need. The
 * final dispatch methods always route to onStageStart and onStageEnd.
 */
package unnamed;

public abstract class ListenerAdapter implements StageListener
{
    @Override
    public
    void onStageStart( StageEvent event )
    {}

    @Override
    public
    void onPause()
    {}

    @Override
    public
    void onStageEnd( StageEvent event )
    {}

    @Override
    final public
    void dispatchStageStart( StageEvent event )
    {
        onStageStart( event );
    }

    @Override
    final public
    void dispatchStageEnd( StageEvent event )
    {
        onStageEnd( event );
    }

    @Override
    public
    void onResume()
    {}

    @Override
    public
    void onCancel( StageEvent event )
    {}
}
