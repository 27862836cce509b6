/*
 * Copies one view id from R into a static int field.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class AppIds {
    public static int carIdentificationDocumentsStatusRv = R.id.carIdentificationDocumentsStatusRv;
}
