package ir.elrira.ghabzino.storage

import unnamed.ApiClient
import cache.ServerCache
import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.ShaparakGetBankListOutput as BankListOutput

class CacheServer3(ayanApi: ApiClient) {
    /**
     * No input is set on this cache, unlike the operator list caches.
     */
    val shaparakBankListCache =
        ServerCache<BankListOutput>(ayanApi, "ShaparakGetBankList", object : TypeToken<BankListOutput>() {})
    /** The bank list cache under the name the card screens use. */
    val bankListCache get() = shaparakBankListCache
}
