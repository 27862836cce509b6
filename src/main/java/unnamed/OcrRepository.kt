package unnamed

import ir.elrira.ayannetworking.networking.BackendAddress
import ir.elrira.ocr_sdk.data.GetCardOcrResult
import ir.elrira.ocr_sdk.data.UploadCardOcr
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** The OCR SDK's data: the results it asks the server for go through its remote source. */
class OcrRepository(val remoteSource: OcrRemoteSource) {
    fun getCardOcrResult(body: GetCardOcrResult.GetCardOcrResultRequestBody): Flow<Any?> =
        callFlow { remoteSource.apiProvider.client.lazyService.value.getCardOcrResult(body) }
}

class OcrRemoteSource(val apiProvider: OcrApiProvider)

/** Makes the OCR service once, on first use, on the server setting's address (BackendAddress). */
class OcrApiProvider {
    val client = Client()

    class Client {
        val lazyService = lazy { OcrApiService(BackendAddress.baseUrl, OkHttpClient()) }
    }
}

/**
 * One call to the OCR server as a flow: LoadingState, then the answer; a refusal gives the
 * server's message as a MessageState, no connection a ResourceErrorState.
 */
fun callFlow(call: () -> Any): Flow<Any?> = flow {
    emit(LoadingState)
    emit(
        try {
            withContext(Dispatchers.IO) { call() }
        } catch (e: OcrServerException) {
            MessageState(e.message.orEmpty())
        } catch (e: IOException) {
            ResourceErrorState(CoinStoreImpl.ocr_retry_again)
        } catch (e: IllegalArgumentException) {
            ResourceErrorState(CoinStoreImpl.ocr_retry_again)
        } catch (e: NoSuchElementException) {
            ResourceErrorState(CoinStoreImpl.ocr_retry_again)
        }
    )
}

class OcrServerException(message: String) : Exception(message)

/**
 * The OCR server's two calls. Each is a POST of JSON to base URL + operation name in the app's
 * wire form, {"Identity":{"Token":...},"Parameters":{...}}, with the token the app stored in the
 * SDK's settings; the answer is {"Parameters":...,"Status":{"Code":...,"Description":...}}, where
 * code G00000 is success and any other refuses with the description.
 */
class OcrApiService(private val baseUrl: String, private val http: OkHttpClient) {
    private val json = Json { ignoreUnknownKeys = true }

    fun uploadCardOcr(body: UploadCardOcr.UploadCardOcrRequestBody) = call(
        "UploadCardOcr", json.encodeToJsonElement(UploadCardOcr.UploadCardOcrRequestBody.serializer(), body),
        UploadCardOcr.UploadCardOcrResponseModel.serializer(),
    )

    fun getCardOcrResult(body: GetCardOcrResult.GetCardOcrResultRequestBody) = call(
        "GetCardOcrResult", json.encodeToJsonElement(GetCardOcrResult.GetCardOcrResultRequestBody.serializer(), body),
        GetCardOcrResult.GetCardOcrResultResponseModel.serializer(),
    )

    private fun <T> call(operation: String, parameters: JsonElement, answer: KSerializer<T>): T {
        val request = buildJsonObject {
            putJsonObject("Identity") { put("Token", OcrSdkPreferences.getPreferences().getString("Token", "")) }
            put("Parameters", parameters)
        }
        val post = Request.Builder().url(baseUrl + operation)
            .post(request.toString().toRequestBody("application/json; charset=utf-8".toMediaType())).build()
        val envelope = http.newCall(post).execute().use { json.parseToJsonElement(it.body.string()).jsonObject }
        val status = envelope.getValue("Status").jsonObject
        if (status["Code"]?.jsonPrimitive?.content != "G00000") {
            throw OcrServerException(status["Description"]?.jsonPrimitive?.content.orEmpty())
        }
        return json.decodeFromJsonElement(answer, envelope.getValue("Parameters"))
    }
}
