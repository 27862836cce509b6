package mobile

/**
 * Tells a mobile number's operator by its prefix; numbers are in the 09… form.
 */
object MobileNumberUtils {
    fun isMCINumber(mobile: String): Boolean = mobile.startsWith("091") || mobile.startsWith("099")

    fun isIrancellNumber(mobile: String): Boolean = mobile.startsWith("093") || mobile.startsWith("090")

    fun isRightelNumber(mobile: String): Boolean = mobile.startsWith("092")

    fun isIrancellTDLTENumber(mobile: String): Boolean = mobile.startsWith("094")
}
