package unnamed

import ir.elrira.ocr_sdk.data.GetCardOcrResult

/**
 * The scan screen's states, which OcrStateHandler turns into changes on the screen: idle, waiting
 * for the server, a message of the server's, the server's answer on what it read, and a failure
 * shown from a string resource.
 */
sealed class OcrState

object IdleState : OcrState()

object LoadingState : OcrState()

class MessageState(@JvmField val message: String) : OcrState()

class ResultState(@JvmField val response: GetCardOcrResult.GetCardOcrResultResponseModel) : OcrState()

class ResourceErrorState(@JvmField val messageRes: Int) : OcrState()
