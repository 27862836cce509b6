/*
 * An image target bound to a lifecycle that holds callbacks, a TargetState, its data, and its
 * error, loading and placeholder drawables.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableTarget extends LifecycleAware {
    void addCallback(TargetCallback callback);

    void removeCallback(TargetCallback callback);

    TargetState getState();

    void setData(Object obj);

    void setErrorImage(Drawable drawable);

    void setLoadingImage(Drawable drawable);

    void setPlaceholder(Drawable drawable);

    void setState(TargetState state);
}
