package helper

import ir.elrira.ghabzino.GhabzinoApplication

/**
 * The older screens' cache (the application's): the kept answers of the three cache servers under
 * the names those screens clear on logout and restart, the same six the newer restart clears.
 */
class CacheStore(private val app: GhabzinoApplication) {
    val responses get() = app.secondaryRepository.basicInfoCache
    val results get() = app.secondaryRepository.endUserInquiryHistoryCache
    val details get() = app.secondaryRepository.rahvarBasicInfoCache
    val lists get() = app.tertiaryRepository.shaparakBankListCache
    val items get() = app.primaryRepository.topUpChargeCache
    val requests get() = app.primaryRepository.topUpInternetPackageCache

    /** The same caches under the names the older home, product and my-bills screens read. */
    val basicInfo get() = responses
    val rahvarBasicInfo get() = details
    fun basicInfo() = responses
    fun rahvarBasicInfoCall() = details
    fun inquiryHistoryCall() = results
    /** The operator lists the older charge and internet top-up screens read. */
    fun chargeOperatorsCache() = items
    fun internetOperatorsCache() = requests
    /** The bank list the older card-to-card screens read (banks' icons by id). */
    val shaparakGetBankList get() = lists
    fun shaparakGetBankList() = lists
}
