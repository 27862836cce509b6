package unnamed

/**
 * The input of GetApplicationColocationConfig, which names the server group (colocation) whose
 * addresses the app asks for.
 */
class ApplicationColocationConfigInput(
    val applicationName: String,
    val applicationType: String,
    val colocationType: String,
    val applicationVersion: String
) {
    enum class ColocationType { Iran, International }
}

/** The answer of GetApplicationColocationConfig: the base address of each server by name. */
typealias ApplicationColocationConfigOutput = EndpointListOutput
