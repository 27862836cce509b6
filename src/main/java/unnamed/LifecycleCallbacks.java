package unnamed;

/**
 * Listener for start, stop and destroy events, and the pair of callbacks a call reports its
 * start and its end to.
 */
public final class LifecycleCallbacks {
    public tz1 endCallback;
    public tz1 startCallback;

    public void onDestroy() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public final void notifyStart(MenuEvent menuEvent) {
        tz1 oneArgFunction = this.startCallback;
        if (oneArgFunction != null) {
            oneArgFunction.invoke(menuEvent);
        }
    }

    public final void notifyEnd(MenuAction menuAction) {
        tz1 oneArgFunction = this.endCallback;
        if (oneArgFunction != null) {
            oneArgFunction.invoke(menuAction);
        }
    }
}
