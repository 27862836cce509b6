package unnamed;

/**
 * Listener for start, stop and destroy events.
 */
public interface LifecycleCallbacks {
    void onDestroy();

    void onStart();

    void onStop();

}
