/*
 * Copies the alpha animation's resource id into a static int field.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class AnimResources {
    public static int alpha = R.anim.alpha;
}
