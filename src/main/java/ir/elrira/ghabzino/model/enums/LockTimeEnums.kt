/*
 * Lists five lock time choices, declared from OneMinute up to OneHour.
 */
package ir.elrira.ghabzino.model.enums

enum class LockTimeEnums {
    OneMinute, FiveMinutes, TenMinutes, ThirtyMinutes, OneHour
}
