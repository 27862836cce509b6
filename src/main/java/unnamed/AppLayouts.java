/*
 * Copies one layout resource id from R into a static int field.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class AppLayouts {
    public static int fragment_naja_car_identification_documents_status_result = R.layout.fragment_naja_car_identification_documents_status_result;
}
