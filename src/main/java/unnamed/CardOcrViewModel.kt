package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.elrira.ocr_sdk.data.GetCardOcrResult
import ir.elrira.ocr_sdk.data.UploadCardOcr
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The scan screen's view model: uploads the card's pictures, asks the OCR server for what it read
 * from them (again while it answers Pending) and holds the screen's state.
 */
class CardOcrViewModel : ViewModel() {
    val repository = OcrRepository(OcrRemoteSource(OcrApiProvider()))
    val state = MutableStateFlow<OcrState>(IdleState)

    /** The FileID the server gave the last upload. */
    var fileId: String? = null

    fun upload(images: ArrayList<String>, type: String) {
        viewModelScope.launch { uploadCardOcrContinuation(images, type) }
    }

    fun getResult() {
        fileId?.let { viewModelScope.launch(block = cardOcrResultJob(it)) }
    }

    /** The screen has shown the message: the state goes back to idle. */
    fun submit(message: String) {
        if ((state.value as? MessageState)?.message == message) state.value = IdleState
    }
}

/** Takes the upload's FileID and asks for the result; the other values are states of the screen. */
class UploadCardOcrCollector(private val viewModel: CardOcrViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is UploadCardOcr.UploadCardOcrResponseModel) {
            viewModel.fileId = value.fileId
            viewModel.getResult()
        } else {
            viewModel.state.value = value as OcrState
        }
    }
}

/** The server's answer becomes a ResultState; the other values are states of the screen. */
class CardOcrResultCollector(private val viewModel: CardOcrViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.state.value =
            if (value is GetCardOcrResult.GetCardOcrResultResponseModel) ResultState(value) else value as OcrState
    }
}
