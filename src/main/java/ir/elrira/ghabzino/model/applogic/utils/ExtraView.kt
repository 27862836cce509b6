/*
 * Tags an extra item with one of three view kinds and an untyped payload.
 */
package ir.elrira.ghabzino.model.applogic.utils

data class ExtraView(val viewType: Type, val data: Any?) {
    enum class Type {
        CarPlate,
        MotorPlate,
        TextView
    }
}
