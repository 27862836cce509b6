/*
 * Exposes the zxing_decode view id as a static int field.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class DecodeIds {
    public static int zxing_decode = R.id.zxing_decode;
}
