/*
 * Sends the image strings and the token to the service's uploadCardOcr call inside callFlow, then
 * suspends while an UploadCardOcrCollector for this view model handles each emission.
 */
package unnamed

import ir.elrira.ocr_sdk.data.UploadCardOcr
import kotlinx.coroutines.flow.Flow

import java.util.ArrayList

suspend fun CardOcrViewModel.uploadCardOcrContinuation(
    images: ArrayList<String>,
    token: String
) {
    val body = UploadCardOcr.UploadCardOcrRequestBody(images, token)
    // Reading value creates the service on first use and reuses it afterwards.
    val service = repository.remoteSource.apiProvider.client.lazyService.value
    val responseFlow: Flow<Any?> = callFlow { service.uploadCardOcr(body) }
    responseFlow.collect(UploadCardOcrCollector(this))
}
