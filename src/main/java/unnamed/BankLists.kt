package unnamed

// The bank list (ShaparakGetBankList) as the card-to-card and history screens read it.

/** The bank's id under the name the receipt screens read. */
val BankInfo.ID: Long get() = id

/** Asks the server for the bank list; callback gets it when the answer has one. */
fun loadBankList(apiServer: ApiClient, callback: (BankListOutput) -> Unit) =
    apiServer.simpleCall<BankListOutput>("ShaparakGetBankList") { bankList -> bankList?.let(callback) }

/** Runs block on the main thread after this many milliseconds. */
fun Long.delay(block: () -> Unit) = delay(this, block)

// The config's fields under the names the payment and card screens read.
val AppConfig.activeOcrProductList: List<String>? get() = ActiveOcrProductList
val AppConfig.imageCompressionMaxSize: Double get() = ImageCompressionMaxSize
val AppConfig.imageCompressionMinSize: Double? get() = ImageCompressionMinSize
val AppConfig.insuranceWebViewLink: String get() = InsuranceWebViewLink
val AppConfig.extractNumberRegex: String? get() = ExtractNumberRegex

/** The call's common status, which shows a failure the call does not handle itself. */
val ApiCall<*>.failureDispatcher: LifecycleCallbacks? get() = callbacks

fun LifecycleCallbacks.dispatch(failure: ApiFailure) = notifyStart(failure)
