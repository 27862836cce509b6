/*
 * Base for components tied to a shared session. Construction increments the session's component
 * count, and initialize runs the subclass hook once and then increments the initialized count.
 */
package unnamed;

public abstract class BaseComponent extends ServiceComponent
{
    public boolean initialized;

    public
    BaseComponent( ComponentSession session )
    {
        super( session );
        ++this.session.componentCount;
    }

    public abstract
    void onInitialize();

    public final
    void checkInitialized()
    {
        if ( ! this.initialized ) {Errors.fail( "Not initialized" );}
    }

    public final
    void initialize()
    {
        if ( ! this.initialized )
        {
            // If the hook throws, the flag stays false and the count is unchanged, so initialize
            // can be called again.
            this.onInitialize();
            ++this.session.initializedCount;
            this.initialized = true;
        }else { Errors.fail("Can't initialize twice");}
    }
}
