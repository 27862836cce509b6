/*
 * An ErrorMapper subclass that holds a single Bindable and rejects null at construction with a
 * NullPointerException.
 */
package unnamed;

import java.util.Objects;

public final class ViewStateHolder extends ErrorMapper {

    public final Bindable state;

    public ViewStateHolder(final Bindable state) {
        super();
        Objects.requireNonNull(state);
        this.state = state;
    }
}
