package ir.elrira.ocr_sdk.data.model

/**
 * Each constant carries its language tag; only English and Persian exist.
 */
enum class OcrSdkLanguage(val languageTag: String) {

    /**
     * Language tag for English locale.
     */
    ENGLISH("en"),

    /**
     * Language tag for Persian (Farsi) locale.
     */
    PERSIAN("fa"),
}
