/*
 * Hook API call states, each carrying its own name as txt.
 */
package ir.elrira.ocr_sdk.data.model

enum class OcrSdkHookApiCallStatusEnum(val txt: String) {
    Successful(txt = "Successful"),
    Failed(txt = "Failed"),
    Pending(txt = "Pending")
}
