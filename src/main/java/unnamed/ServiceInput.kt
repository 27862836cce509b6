package unnamed

/**
 * toString prints as Input, not ServiceInput; the JSON key is Service.
 */
data class ServiceInput(@JsonName("Service") val Service: String) {
	override fun toString(): String = "Input(Service=$Service)"
}
