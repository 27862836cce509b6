package ir.elrira.ghabzino.storage

import ir.elrira.ghabzino.model.api.GetBasicInfoOutput as BasicInfoOutput
import unnamed.ApiClient
import cache.ServerCache
import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.GetEndUserInquiryHistoryDetailInput as InquiryHistoryDetailInput
import ir.elrira.ghabzino.model.api.GetEndUserInquiryHistoryDetailOutput as InquiryHistoryDetailOutput
import ir.elrira.ghabzino.model.api.GetRahvarBasicInfoOutput as RahvarBasicInfoOutput

class CacheServer2(ayanApi: ApiClient) {
    /** The client this server's caches call through. */
    val apiServer = ayanApi

    /**
     * No input is set on this cache or the next one. Only the inquiry history cache gets one.
     */
    val basicInfoCache = ServerCache<BasicInfoOutput>(ayanApi, "GetBasicInfo", object : TypeToken<BasicInfoOutput>() {})
    val rahvarBasicInfoCache = ServerCache<RahvarBasicInfoOutput>(ayanApi, "GetRahvarBasicInfo", object : TypeToken<RahvarBasicInfoOutput>() {})
    /**
     * The input is set once, with null, when the cache is built.
     */
    val endUserInquiryHistoryCache = ServerCache<InquiryHistoryDetailOutput>(ayanApi, "GetEndUserInquiryHistoryDetailV2", object : TypeToken<InquiryHistoryDetailOutput>() {}).apply { setInput(InquiryHistoryDetailInput(null)) }
    /** The application's config (GetBasicInfo) as the screens read it. */
    val configCache = ServerCache<unnamed.AppConfig>(ayanApi, "GetBasicInfo", object : TypeToken<unnamed.AppConfig>() {})
    /** The same config under the name the older product rows read. */
    val basicInfo get() = configCache
    /** The inquiry history cache under the name the input and result screens use. */
    val inquiryHistoryCache get() = endUserInquiryHistoryCache
}
