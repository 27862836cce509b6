/*
 * A BasePageTransformer that applies no transformation at any scroll offset.
 */
package unnamed;

import android.view.View;

public final class NoOpPageTransformer
extends BasePageTransformer {
    // leaves the page untouched
    @Override
    public final void transformPage(View view, float f) {
    }
}
