/*
 * Base for transitions run on a ViewGroup. Subclasses must supply startAnimation and endAnimation,
 * and may override the two setup hooks, whose defaults only throw on a null container. isEnabled
 * and isOpaque are plain public flags with no behaviour here.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class TransitionImpl {
    public boolean isEnabled;
    public boolean isOpaque;

    public abstract void endAnimation(ViewGroup viewGroup);

    public boolean isFragmentTransition() {
        // An instanceof test, so any subclass of e also answers true.
        return this instanceof androidx.fragment.app.e;
    }

    public void finishSetup(ViewGroup viewGroup) {
        // Throws NullPointerException on a null container and does nothing else.
        viewGroup.getClass();
    }

    public void prepareTransition(TransitionContext transitionContext, ViewGroup viewGroup) {
        viewGroup.getClass();
    }
    
    public abstract void startAnimation(ViewGroup viewGroup);
}
