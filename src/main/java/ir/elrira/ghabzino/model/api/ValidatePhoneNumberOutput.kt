/*
 * Holds the parts of a phone number and adds lowerCamelCase aliases for two of them.
 */
package ir.elrira.ghabzino.model.api

data class ValidatePhoneNumberOutput(
    val AreaCode: String,
    val Carrier: String,
    val CountryCode: String,
    val Description: String,
    val LocalNumber: String,
) {
    /**
     * Without JvmName, this getter and AreaCode's would both compile to getAreaCode and clash.
     */
    @get:JvmName("areaCode") val areaCode get() = AreaCode
    @get:JvmName("localNumber") val localNumber get() = LocalNumber
}
