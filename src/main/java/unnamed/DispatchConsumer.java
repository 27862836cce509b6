/*
 * Handles a value according to a type code fixed at construction. Codes 0, 4, 5, 6 and 8, as well
 * as any other code, cast it to Throwable; code 1 casts it to String, code 2 to Boolean, and codes
 * 3 and 7 to Session. A value of any other type throws ClassCastException. Apart from reading a
 * message or an entry count, no branch keeps state or returns anything.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import java.util.Locale;

public final class DispatchConsumer implements Consumer {

    /**
     * Any value outside 0 to 8 takes the default branch, which expects a Throwable.
     */
    public final int type;

    public DispatchConsumer(final int type) {
        this.type = type;
    }


    @Override
    public final void accept(final Object t) {
        switch (this.type) {
            case 0: {
                final Throwable th = (Throwable) t;

                break;

            }
            case 1: {
                final String s = (String) t;
                break;

            }
            case 2: {
                final Boolean b = (Boolean) t;
                break;

            }
            case 3: {
                final Session session = (Session) t;
                // getEntries() is dereferenced here, so a Session whose entries are null throws
                // NullPointerException.
                session.getEntries().size();
                final Locale us = Locale.US;
                break;

            }
            case 4: {
                final Throwable th = (Throwable) t;
                th.getMessage();
                break;

            }
            case 5: {
                final Throwable th = (Throwable) t;
                th.getMessage();
                break;

            }
            case 6: {
                final Throwable th = (Throwable) t;
                th.getMessage();
                break;
            }
            case 7: {
                final Session session = (Session) t;
                break;
            }
            case 8: {
                final Throwable th = (Throwable) t;
                th.getMessage();
                break;
            }
            default: {
                final Throwable th = (Throwable) t;
                th.getMessage();
            }
        }
    }
}
