/*
 * Single callback type whose behavior is picked by caseIndex from thirty switch branches in two
 * alternating shapes. Even indices 0 through 28 take a MenuEvent, report it to the ApiCall's
 * lifecycleCallbacks through notifyStart when options.enabled is set, then pass it to
 * options.onEnd. Odd indices 1 through 27, and every value not matched by a case, take a
 * MenuAction, report it through notifyEnd when options.animated is set, then pass it to
 * options.onCancel. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class HandlerFunction extends AbstractFunction implements OneArgFunction {

    /**
     * Fixed at construction; 0 to 28 select a numbered case, and any other value, such as 29, 30
     * or -1, falls to default.
     */
    public final int caseIndex;
    public final CallbackOptions hooks;
    /**
     * Its lifecycleCallbacks field is read on every invoke rather than captured, so callbacks set
     * or cleared after construction take effect.
     */
    public final ApiCall state;

    /**
     * Parameters arrive as options, call, index, while the fields are assigned index first; the
     * order of assignment has no effect.
     */
    public HandlerFunction(CallbackOptions callbackOptions, ApiCall apiCall, int i) {
        super(1);
        this.caseIndex = i;
        this.hooks = callbackOptions;
        this.state = apiCall;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // Returned by every branch; callers get nothing beyond completion.
        Unit unit = Unit.INSTANCE;
        ApiCall apiCall = this.state;
        CallbackOptions options = this.hooks;
        switch (i) {
            // Even index: an argument that is not a MenuEvent throws ClassCastException at the
            // cast before any callback runs.
            case 0:
                MenuEvent start = (MenuEvent) obj;
                // getClass on a null argument throws NullPointerException, so null never reaches
                // either callback.
                start.getClass();
                // enabled gates only the lifecycle notice; onEnd below runs either way.
                if (options.enabled) {
                    LifecycleCallbacks callbacks = apiCall.lifecycleCallbacks;
                    // No callbacks on the ApiCall means the notice is skipped without error.
                    if (callbacks != null) {
                        callbacks.notifyStart(start);
                    }
                }
                // Runs after notifyStart, so lifecycle listeners see the event before onEnd does.
                options.onEnd.invoke(start);
                return unit;
            // Odd index: the argument is cast to MenuAction, and animated, not enabled, decides
            // whether the notice is sent.
            case 1:
                MenuAction end = (MenuAction) obj;
                end.getClass();
                if (options.animated) {
                    LifecycleCallbacks callbacks2 = apiCall.lifecycleCallbacks;
                    if (callbacks2 != null) {
                        callbacks2.notifyEnd(end);
                    }
                }
                // onCancel gets the action after any notifyEnd, and also when animated is false or
                // no callbacks exist.
                options.onCancel.invoke(end);
                return unit;
            // caseIndex 2 follows case 0 exactly: with enabled true and callbacks present it calls
            // notifyStart, then onEnd.
            case 2:
                MenuEvent start2 = (MenuEvent) obj;
                start2.getClass();
                if (options.enabled) {
                    LifecycleCallbacks callbacks3 = apiCall.lifecycleCallbacks;
                    if (callbacks3 != null) {
                        callbacks3.notifyStart(start2);
                    }
                }
                options.onEnd.invoke(start2);
                return unit;
            // caseIndex 3 follows case 1; with animated false only onCancel runs.
            case 3:
                MenuAction end2 = (MenuAction) obj;
                end2.getClass();
                if (options.animated) {
                    LifecycleCallbacks callbacks4 = apiCall.lifecycleCallbacks;
                    if (callbacks4 != null) {
                        callbacks4.notifyEnd(end2);
                    }
                }
                options.onCancel.invoke(end2);
                return unit;
            // Even index, so the MenuEvent path: enabled checked, then notifyStart, then onEnd.
            case 4:
                MenuEvent start3 = (MenuEvent) obj;
                start3.getClass();
                if (options.enabled) {
                    LifecycleCallbacks callbacks5 = apiCall.lifecycleCallbacks;
                    if (callbacks5 != null) {
                        callbacks5.notifyStart(start3);
                    }
                }
                options.onEnd.invoke(start3);
                return unit;
            // Odd index, so the MenuAction path: animated checked, then notifyEnd, then onCancel.
            case 5:
                MenuAction end3 = (MenuAction) obj;
                end3.getClass();
                if (options.animated) {
                    LifecycleCallbacks callbacks6 = apiCall.lifecycleCallbacks;
                    if (callbacks6 != null) {
                        callbacks6.notifyEnd(end3);
                    }
                }
                options.onCancel.invoke(end3);
                return unit;
            // caseIndex 6 with enabled false: notifyStart is skipped and onEnd alone receives the
            // event.
            case 6:
                MenuEvent start4 = (MenuEvent) obj;
                start4.getClass();
                if (options.enabled) {
                    LifecycleCallbacks callbacks7 = apiCall.lifecycleCallbacks;
                    if (callbacks7 != null) {
                        callbacks7.notifyStart(start4);
                    }
                }
                options.onEnd.invoke(start4);
                return unit;
            // caseIndex 7 with lifecycleCallbacks null: nothing is notified and onCancel still
            // receives the action.
            case 7:
                MenuAction end4 = (MenuAction) obj;
                end4.getClass();
                if (options.animated) {
                    LifecycleCallbacks callbacks8 = apiCall.lifecycleCallbacks;
                    if (callbacks8 != null) {
                        callbacks8.notifyEnd(end4);
                    }
                }
                options.onCancel.invoke(end4);
                return unit;
            // The index picks only which of the two paths runs; no branch uses its own number.
            case 8:
                MenuEvent start5 = (MenuEvent) obj;
                start5.getClass();
                if (options.enabled) {
                    LifecycleCallbacks callbacks9 = apiCall.lifecycleCallbacks;
                    if (callbacks9 != null) {
                        callbacks9.notifyStart(start5);
                    }
                }
                options.onEnd.invoke(start5);
                return unit;
            // MenuAction path; the options read here are animated and onCancel, never enabled or
            // onEnd.
            case 9:
                MenuAction end5 = (MenuAction) obj;
                end5.getClass();
                if (options.animated) {
                    LifecycleCallbacks callbacks10 = apiCall.lifecycleCallbacks;
                    if (callbacks10 != null) {
                        callbacks10.notifyEnd(end5);
                    }
                }
                options.onCancel.invoke(end5);
                return unit;
            // MenuEvent path; the options read here are enabled and onEnd, never animated or
            // onCancel.
            case 10:
                MenuEvent start6 = (MenuEvent) obj;
                start6.getClass();
                if (options.enabled) {
                    LifecycleCallbacks callbacks11 = apiCall.lifecycleCallbacks;
                    if (callbacks11 != null) {
                        callbacks11.notifyStart(start6);
                    }
                }
                options.onEnd.invoke(start6);
                return unit;
            // Odd index 11: a null argument stops at getClass before animated is checked.
            case 11:
                MenuAction end6 = (MenuAction) obj;
                end6.getClass();
                if (options.animated) {
                    LifecycleCallbacks callbacks12 = apiCall.lifecycleCallbacks;
                    if (callbacks12 != null) {
                        callbacks12.notifyEnd(end6);
                    }
                }
                options.onCancel.invoke(end6);
                return unit;
            // Even index 12: a null argument stops at getClass before enabled is checked.
            case 12:
                MenuEvent start7 = (MenuEvent) obj;
                start7.getClass();
                if (options.enabled) {
                    LifecycleCallbacks callbacks13 = apiCall.lifecycleCallbacks;
                    if (callbacks13 != null) {
                        callbacks13.notifyStart(start7);
                    }
                }
                options.onEnd.invoke(start7);
                return unit;
            // caseIndex 13 with animated true and callbacks set: notifyEnd, then onCancel, both
            // with the same action.
            case 13:
                MenuAction end7 = (MenuAction) obj;
                end7.getClass();
                if (options.animated) {
                    LifecycleCallbacks callbacks14 = apiCall.lifecycleCallbacks;
                    if (callbacks14 != null) {
                        callbacks14.notifyEnd(end7);
                    }
                }
                options.onCancel.invoke(end7);
                return unit;
            // caseIndex 14 with enabled true and callbacks set: notifyStart, then onEnd, both with
            // the same event.
            case 14:
                MenuEvent start8 = (MenuEvent) obj;
                start8.getClass();
                if (options.enabled) {
                    LifecycleCallbacks callbacks15 = apiCall.lifecycleCallbacks;
                    if (callbacks15 != null) {
                        callbacks15.notifyStart(start8);
                    }
                }
                options.onEnd.invoke(start8);
                return unit;
            // MenuAction path; an exception from notifyEnd propagates, and onCancel is then not
            // called.
            case 15:
                MenuAction end8 = (MenuAction) obj;
                end8.getClass();
                if (options.animated) {
                    LifecycleCallbacks callbacks16 = apiCall.lifecycleCallbacks;
                    if (callbacks16 != null) {
                        callbacks16.notifyEnd(end8);
                    }
                }
                options.onCancel.invoke(end8);
                return unit;
            // MenuEvent path; an exception from notifyStart propagates, and onEnd is then not
            // called.
            case 16:
                MenuEvent start9 = (MenuEvent) obj;
                start9.getClass();
                if (options.enabled) {
                    LifecycleCallbacks callbacks17 = apiCall.lifecycleCallbacks;
                    if (callbacks17 != null) {
                        callbacks17.notifyStart(start9);
                    }
                }
                options.onEnd.invoke(start9);
                return unit;
            // Odd, MenuAction path as in case 1.
            case 17:
                MenuAction end9 = (MenuAction) obj;
                end9.getClass();
                if (options.animated) {
                    LifecycleCallbacks callbacks18 = apiCall.lifecycleCallbacks;
                    if (callbacks18 != null) {
                        callbacks18.notifyEnd(end9);
                    }
                }
                options.onCancel.invoke(end9);
                return unit;
            // Even, MenuEvent path as in case 0.
            case 18:
                MenuEvent start10 = (MenuEvent) obj;
                start10.getClass();
                if (options.enabled) {
                    LifecycleCallbacks callbacks19 = apiCall.lifecycleCallbacks;
                    if (callbacks19 != null) {
                        callbacks19.notifyStart(start10);
                    }
                }
                options.onEnd.invoke(start10);
                return unit;
            // caseIndex 19: animated false with callbacks set still yields only onCancel.
            case 19:
                MenuAction end10 = (MenuAction) obj;
                end10.getClass();
                if (options.animated) {
                    LifecycleCallbacks callbacks20 = apiCall.lifecycleCallbacks;
                    if (callbacks20 != null) {
                        callbacks20.notifyEnd(end10);
                    }
                }
                options.onCancel.invoke(end10);
                return unit;
            // caseIndex 20: enabled false with callbacks set still yields only onEnd.
            case 20:
                MenuEvent start11 = (MenuEvent) obj;
                start11.getClass();
                if (options.enabled) {
                    LifecycleCallbacks callbacks21 = apiCall.lifecycleCallbacks;
                    if (callbacks21 != null) {
                        callbacks21.notifyStart(start11);
                    }
                }
                options.onEnd.invoke(start11);
                return unit;
            // Odd, MenuAction path; the ApiCall is only read here, never changed.
            case 21:
                MenuAction end11 = (MenuAction) obj;
                end11.getClass();
                if (options.animated) {
                    LifecycleCallbacks callbacks22 = apiCall.lifecycleCallbacks;
                    if (callbacks22 != null) {
                        callbacks22.notifyEnd(end11);
                    }
                }
                options.onCancel.invoke(end11);
                return unit;
            // Even, MenuEvent path; only the lifecycleCallbacks field of the ApiCall is read.
            case 22:
                MenuEvent start12 = (MenuEvent) obj;
                start12.getClass();
                if (options.enabled) {
                    LifecycleCallbacks callbacks23 = apiCall.lifecycleCallbacks;
                    if (callbacks23 != null) {
                        callbacks23.notifyStart(start12);
                    }
                }
                options.onEnd.invoke(start12);
                return unit;
            // Odd index 23 handles a MenuAction the same way as index 1.
            case 23:
                MenuAction end12 = (MenuAction) obj;
                end12.getClass();
                if (options.animated) {
                    LifecycleCallbacks callbacks24 = apiCall.lifecycleCallbacks;
                    if (callbacks24 != null) {
                        callbacks24.notifyEnd(end12);
                    }
                }
                options.onCancel.invoke(end12);
                return unit;
            // Even index 24 handles a MenuEvent the same way as index 0.
            case 24:
                MenuEvent start13 = (MenuEvent) obj;
                start13.getClass();
                if (options.enabled) {
                    LifecycleCallbacks callbacks25 = apiCall.lifecycleCallbacks;
                    if (callbacks25 != null) {
                        callbacks25.notifyStart(start13);
                    }
                }
                options.onEnd.invoke(start13);
                return unit;
            // Odd index 25: notifyEnd when animated is set and callbacks exist, then onCancel.
            case 25:
                MenuAction end13 = (MenuAction) obj;
                end13.getClass();
                if (options.animated) {
                    LifecycleCallbacks callbacks26 = apiCall.lifecycleCallbacks;
                    if (callbacks26 != null) {
                        callbacks26.notifyEnd(end13);
                    }
                }
                options.onCancel.invoke(end13);
                return unit;
            // Even index 26: notifyStart when enabled is set and callbacks exist, then onEnd.
            case 26:
                MenuEvent start14 = (MenuEvent) obj;
                start14.getClass();
                if (options.enabled) {
                    LifecycleCallbacks callbacks27 = apiCall.lifecycleCallbacks;
                    if (callbacks27 != null) {
                        callbacks27.notifyStart(start14);
                    }
                }
                options.onEnd.invoke(start14);
                return unit;
            // Odd index 27 is the last numbered MenuAction case; 29 goes to default.
            case 27:
                MenuAction end14 = (MenuAction) obj;
                end14.getClass();
                if (options.animated) {
                    LifecycleCallbacks callbacks28 = apiCall.lifecycleCallbacks;
                    if (callbacks28 != null) {
                        callbacks28.notifyEnd(end14);
                    }
                }
                options.onCancel.invoke(end14);
                return unit;
            // Index 28 is the highest value that gets the MenuEvent path.
            case 28:
                MenuEvent start15 = (MenuEvent) obj;
                start15.getClass();
                if (options.enabled) {
                    LifecycleCallbacks callbacks29 = apiCall.lifecycleCallbacks;
                    if (callbacks29 != null) {
                        callbacks29.notifyStart(start15);
                    }
                }
                options.onEnd.invoke(start15);
                return unit;
            // Reached for 29 and for every value outside 0 to 28, including negatives, all handled
            // as a MenuAction through animated and onCancel.
            default:
                MenuAction end15 = (MenuAction) obj;
                end15.getClass();
                if (options.animated) {
                    LifecycleCallbacks callbacks30 = apiCall.lifecycleCallbacks;
                    if (callbacks30 != null) {
                        callbacks30.notifyEnd(end15);
                    }
                }
                options.onCancel.invoke(end15);
                return unit;
        }
    }
}
