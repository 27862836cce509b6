/*
 * Exposes the foregroundRl view id as a static int field that is not final.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class ForegroundIdResources {
    public static int foregroundRl = R.id.foregroundRl;
}
