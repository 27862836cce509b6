/*
 * Exposes the plate-letters array resource id as a plain static field.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class ArrayIds {
    public static int plate_letters_array = R.array.plate_letters_array;
}
