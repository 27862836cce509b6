package unnamed

import ir.elrira.ocr_sdk.data.UploadCardOcr
import kotlinx.coroutines.flow.Flow

import java.util.ArrayList

suspend fun ServiceF.uploadCardOcrContinuation(
    images: ArrayList<String>?,
    token: String
) {
    val body = UploadCardOcr.UploadCardOcrRequestBody(images, token)
    // Each cast throws ClassCastException if the repository was built with other types.
    val service = ((repository.remoteSource as OcrRemoteSource).apiProvider as OcrApiProvider)
        .client.lazyService.value as OcrApiService
    val responseFlow = CallFlow(2, UploadCardOcrCall(service, body, null, 6)) as Flow<Any?>
    // Suspends until the flow completes, passing each emission to a collector bound to this
    // service.
    responseFlow.collect(UploadCardOcrCollector(this))
}
