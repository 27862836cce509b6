package unnamed;

import android.app.Activity;

/** A runnable whose kind picks the job it does on its targets. */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public IndexedRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 15: {
                // OcrActivity posts this once its root view is attached: the loading dialog builds
                // its views now, so showing it later is immediate. A finishing activity is skipped.
                Activity activity = (Activity) target;
                if (!activity.isFinishing()) {
                    ((LoadingDialog) argument).create();
                }
                return;
            }
        }
    }
}
