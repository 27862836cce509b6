package unnamed

/**
 * A failed call of the newer client. LOCAL failures never reached the server and carry the code
 * "INTERNAL"; REMOTE ones carry the server's status code and description. reCallApi sends the same
 * call again.
 */
class ApiFailure(
    val failureRepository: FailureRepository,
    val failureType: FailureType,
    val failureCode: String,
    val failureMessage: String,
    val reCallApi: () -> Unit
)

typealias MenuEvent = ApiFailure
typealias ErrorOutput = ApiFailure
typealias FailureRepository = ir.elrira.ayannetworking.ayanModel.FailureRepository
typealias FailureType = RequestError
