package ir.elrira.ghabzino.storage

import cache.ApiClient
import cache.ServerCache
import com.google.gson.reflect.TypeToken
import shaparak.BankListOutput

class CacheServer3(ayanApi: ApiClient) {
    /**
     * No input is set on this cache, unlike the operator list caches.
     */
    val shaparakBankListCache =
        ServerCache<BankListOutput>(ayanApi, "ShaparakGetBankList", object : TypeToken<BankListOutput>() {})
}
