package ir.elrira.ayannetworking.ayanModel

/**
 * A failed call. LOCAL failures never reached the server and carry the code "INTERNAL"; REMOTE ones
 * carry the server's status code and description. reCallApi sends the same call again.
 */
class Failure(
    val failureRepository: FailureRepository,
    val failureType: FailureType,
    val failureCode: String,
    val failureMessage: String,
    val reCallApi: () -> Unit
)

enum class FailureRepository { LOCAL, REMOTE }

enum class FailureType { NO_INTERNET_CONNECTION, TIMEOUT, CANCELED, LOGIN_REQUIRED, NOT_200, UNKNOWN }
