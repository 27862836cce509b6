package unnamed

import ir.elrira.ocr_sdk.data.GetCardOcrResult
import kotlinx.coroutines.CoroutineScope

// Requests the OCR result for the given input and hands every emitted value to the view model.
internal fun CardOcrViewModel.cardOcrResultJob(input: String): suspend CoroutineScope.() -> Unit = {
    repository.getCardOcrResult(GetCardOcrResult.GetCardOcrResultRequestBody(input))
        .collect(CardOcrResultCollector(this@cardOcrResultJob))
}
