/*
 * Lists five fingerprint check outcomes: four NO_ cases plus VALID.
 */
package ir.elrira.ghabzino.model.enums

enum class FingerPrintStatusEnums {
    NO_SENSOR, NO_PERMISSION, NO_LOCK_SCREEN_PROTECTION, NO_FINGERPRINT, VALID
}
