/*
 * Sends one argument to one of two handlers, chosen by an integer fixed at construction. Even
 * types 0 through 28 treat the argument as a MenuEvent; odd types up to 27, and every other value,
 * treat it as a MenuAction. Each path first passes the argument to the listener's eventListener,
 * but only when a flag on the options is set and that eventListener exists. It then always hands
 * the argument to a callback stored on the options. The options and listener are shared references
 * read on every call, and every path returns UnitValue.INSTANCE.
 */
package unnamed;

public final class EventDispatchCallback extends ArityLambda implements OneArgFunction {
    /**
     * Selects the branch in invoke and never changes. Values 0 to 28 have explicit labels;
     * anything else, including negatives, runs the default branch, which does the same thing as
     * the odd cases.
     */
    public final int callbackType;
    /**
     * Supplies the gating flags (enabled for events, animated for actions) and the onEnd and
     * onCancel callbacks. It must be non-null, because each branch reads from it unconditionally.
     */
    public final CallbackOptions options;
    /**
     * Its eventListener may be null and is checked before use. The listener itself must be
     * non-null whenever the branch's flag is true.
     */
    public final ApiCall listener;

    /**
     * The trailing int becomes callbackType. For example, 4 selects the MenuEvent path and 5 the
     * MenuAction path.
     */
    public EventDispatchCallback(CallbackOptions options, ApiCall listener, int i) {
        // Arity 1 matches the single argument invoke accepts.
        super(1);
        this.callbackType = i;
        this.options = options;
        this.listener = listener;
    }

    /**
     * If the argument does not match the path chosen by callbackType, the branch's cast throws
     * ClassCastException before any side effect. Callers must therefore pair the type and the
     * argument correctly.
     */
    @Override
    public final Object invoke(Object obj) {
        int i = this.callbackType;
        // Every branch returns this same unit value, so callers get only side effects, never
        // result data.
        UnitValue unit = UnitValue.INSTANCE;
        final ApiCall listener = this.listener;
        final CallbackOptions options = this.options;
        // For example, callbackType 10 runs the event path and 11 the action path; 29 falls to
        // default, which is the action path.
        switch (i) {
            case 0: {
                // Event path: the argument must be a MenuEvent.
                MenuEvent menuEvent = (MenuEvent) obj;
                // getClass() throws NullPointerException on a null argument, so a null event stops
                // here before the listener or onEnd sees it.
                menuEvent.getClass();
                // Events are gated by options.enabled, not options.animated, even though the local
                // is named animated.
                boolean animated = options.enabled;
                // The && short-circuit means eventListener is not read when the flag is false. The
                // null check keeps a missing eventListener from throwing.
                if (animated && (listener.eventListener != null)) {
                    // notifyStart runs before onEnd, so whatever it does is complete when the
                    // options callback executes.
                    listener.eventListener.notifyStart(menuEvent);
                }
                // onEnd runs whether or not the listener was notified, so it must be non-null
                // whenever an event path is taken.
                options.onEnd.invoke(menuEvent);
                return unit;
            }
            case 1: {
                // Action path: the argument must be a MenuAction; a null one fails at getClass()
                // below, as on the event path.
                MenuAction menuAction = (MenuAction) obj;
                menuAction.getClass();
                // Actions are gated by options.animated, so notification can be on for one path
                // and off for the other.
                boolean animated = options.animated;
                if (animated && (listener.eventListener != null)) {
                    // notifyEnd comes before onCancel, the same notify-then-callback order as the
                    // event path.
                    listener.eventListener.notifyEnd(menuAction);
                }
                // onCancel is always invoked for actions, regardless of the flag and of
                // eventListener.
                options.onCancel.invoke(menuAction);
                return unit;
            }
            // From here through case 28, even labels repeat case 0's event path and odd labels
            // repeat case 1's action path, with identical code. A change to one branch has to be
            // copied to its matching siblings to keep the types behaving alike.
            case 2: {
                MenuEvent menuEvent = (MenuEvent) obj;
                menuEvent.getClass();
                boolean animated = options.enabled;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyStart(menuEvent);
                }
                options.onEnd.invoke(menuEvent);
                return unit;
            }
            case 3: {
                MenuAction menuAction = (MenuAction) obj;
                menuAction.getClass();
                boolean animated = options.animated;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyEnd(menuAction);
                }
                options.onCancel.invoke(menuAction);
                return unit;
            }
            case 4: {
                MenuEvent menuEvent = (MenuEvent) obj;
                menuEvent.getClass();
                boolean animated = options.enabled;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyStart(menuEvent);
                }
                options.onEnd.invoke(menuEvent);
                return unit;
            }
            case 5: {
                MenuAction menuAction = (MenuAction) obj;
                menuAction.getClass();
                boolean animated = options.animated;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyEnd(menuAction);
                }
                options.onCancel.invoke(menuAction);
                return unit;
            }
            case 6: {
                MenuEvent menuEvent = (MenuEvent) obj;
                menuEvent.getClass();
                boolean animated = options.enabled;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyStart(menuEvent);
                }
                options.onEnd.invoke(menuEvent);
                return unit;
            }
            case 7: {
                MenuAction menuAction = (MenuAction) obj;
                menuAction.getClass();
                boolean animated = options.animated;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyEnd(menuAction);
                }
                options.onCancel.invoke(menuAction);
                return unit;
            }
            case 8: {
                MenuEvent menuEvent = (MenuEvent) obj;
                menuEvent.getClass();
                boolean animated = options.enabled;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyStart(menuEvent);
                }
                options.onEnd.invoke(menuEvent);
                return unit;
            }
            case 9: {
                MenuAction menuAction = (MenuAction) obj;
                menuAction.getClass();
                boolean animated = options.animated;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyEnd(menuAction);
                }
                options.onCancel.invoke(menuAction);
                return unit;
            }
            case 10: {
                MenuEvent menuEvent = (MenuEvent) obj;
                menuEvent.getClass();
                boolean animated = options.enabled;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyStart(menuEvent);
                }
                options.onEnd.invoke(menuEvent);
                return unit;
            }
            case 11: {
                MenuAction menuAction = (MenuAction) obj;
                menuAction.getClass();
                boolean animated = options.animated;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyEnd(menuAction);
                }
                options.onCancel.invoke(menuAction);
                return unit;
            }
            case 12: {
                MenuEvent menuEvent = (MenuEvent) obj;
                menuEvent.getClass();
                boolean animated = options.enabled;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyStart(menuEvent);
                }
                options.onEnd.invoke(menuEvent);
                return unit;
            }
            case 13: {
                MenuAction menuAction = (MenuAction) obj;
                menuAction.getClass();
                boolean animated = options.animated;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyEnd(menuAction);
                }
                options.onCancel.invoke(menuAction);
                return unit;
            }
            case 14: {
                MenuEvent menuEvent = (MenuEvent) obj;
                menuEvent.getClass();
                boolean animated = options.enabled;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyStart(menuEvent);
                }
                options.onEnd.invoke(menuEvent);
                return unit;
            }
            case 15: {
                MenuAction menuAction = (MenuAction) obj;
                menuAction.getClass();
                boolean animated = options.animated;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyEnd(menuAction);
                }
                options.onCancel.invoke(menuAction);
                return unit;
            }
            case 16: {
                MenuEvent menuEvent = (MenuEvent) obj;
                menuEvent.getClass();
                boolean animated = options.enabled;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyStart(menuEvent);
                }
                options.onEnd.invoke(menuEvent);
                return unit;
            }
            case 17: {
                MenuAction menuAction = (MenuAction) obj;
                menuAction.getClass();
                boolean animated = options.animated;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyEnd(menuAction);
                }
                options.onCancel.invoke(menuAction);
                return unit;
            }
            case 18: {
                MenuEvent menuEvent = (MenuEvent) obj;
                menuEvent.getClass();
                boolean animated = options.enabled;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyStart(menuEvent);
                }
                options.onEnd.invoke(menuEvent);
                return unit;
            }
            case 19: {
                MenuAction menuAction = (MenuAction) obj;
                menuAction.getClass();
                boolean animated = options.animated;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyEnd(menuAction);
                }
                options.onCancel.invoke(menuAction);
                return unit;
            }
            case 20: {
                MenuEvent menuEvent = (MenuEvent) obj;
                menuEvent.getClass();
                boolean animated = options.enabled;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyStart(menuEvent);
                }
                options.onEnd.invoke(menuEvent);
                return unit;
            }
            case 21: {
                MenuAction menuAction = (MenuAction) obj;
                menuAction.getClass();
                boolean animated = options.animated;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyEnd(menuAction);
                }
                options.onCancel.invoke(menuAction);
                return unit;
            }
            case 22: {
                MenuEvent menuEvent = (MenuEvent) obj;
                menuEvent.getClass();
                boolean animated = options.enabled;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyStart(menuEvent);
                }
                options.onEnd.invoke(menuEvent);
                return unit;
            }
            case 23: {
                MenuAction menuAction = (MenuAction) obj;
                menuAction.getClass();
                boolean animated = options.animated;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyEnd(menuAction);
                }
                options.onCancel.invoke(menuAction);
                return unit;
            }
            case 24: {
                MenuEvent menuEvent = (MenuEvent) obj;
                menuEvent.getClass();
                boolean animated = options.enabled;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyStart(menuEvent);
                }
                options.onEnd.invoke(menuEvent);
                return unit;
            }
            case 25: {
                MenuAction menuAction = (MenuAction) obj;
                menuAction.getClass();
                boolean animated = options.animated;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyEnd(menuAction);
                }
                options.onCancel.invoke(menuAction);
                return unit;
            }
            case 26: {
                MenuEvent menuEvent = (MenuEvent) obj;
                menuEvent.getClass();
                boolean animated = options.enabled;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyStart(menuEvent);
                }
                options.onEnd.invoke(menuEvent);
                return unit;
            }
            case 27: {
                MenuAction menuAction = (MenuAction) obj;
                menuAction.getClass();
                boolean animated = options.animated;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyEnd(menuAction);
                }
                options.onCancel.invoke(menuAction);
                return unit;
            }
            // The last explicit label; types above 28 are never routed to the event path.
            case 28: {
                MenuEvent menuEvent = (MenuEvent) obj;
                menuEvent.getClass();
                boolean animated = options.enabled;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyStart(menuEvent);
                }
                options.onEnd.invoke(menuEvent);
                return unit;
            }
            // Catches every value not listed above, for example -1 or 100, and handles it as a
            // MenuAction exactly like case 1.
            default: {
                MenuAction menuAction = (MenuAction) obj;
                menuAction.getClass();
                boolean animated = options.animated;
                if (animated && (listener.eventListener != null)) {
                    listener.eventListener.notifyEnd(menuAction);
                }
                options.onCancel.invoke(menuAction);
                return unit;
            }
        }
    }
}
