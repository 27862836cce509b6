/*
 * Holds the activity it was given and, on refresh, forwards one call to that activity.
 */
package unnamed;

public final class FragmentHolder {
    public final androidx.fragment.app.r activity;

    public FragmentHolder(final androidx.fragment.app.r activity) {
        this.activity = activity;
    }

    public final void refresh() {
        this.activity.d.Q();
    }
}
