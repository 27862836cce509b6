package ir.elrira.ghabzino.storage

import unnamed.ApiClient
import cache.ServerCache
import com.google.gson.reflect.TypeToken
import ir.elrira.ghabzino.model.api.ShaparakGetBankListOutput as BankListOutput

class CacheServer3(ayanApi: ApiClient) {
    /** The client this server's caches call through. */
    val apiServer = ayanApi

    /**
     * No input is set on this cache, unlike the operator list caches.
     */
    val shaparakBankListCache =
        ServerCache<BankListOutput>(ayanApi, "ShaparakGetBankList", object : TypeToken<BankListOutput>() {})
    /** The bank list as the card screens read it (all and supported banks, each bank's codes and OTP patterns). */
    val bankListCache =
        ServerCache<unnamed.BankListOutput>(ayanApi, "ShaparakGetBankList", object : TypeToken<unnamed.BankListOutput>() {})
}
