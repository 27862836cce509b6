/*
 * Holds three server caches of operator lists, each built on the given client with its own
 * endpoint and preset input, and each decoding the same output type.
 */
package ir.elrira.ghabzino.storage

import unnamed.ApiClient
import cache.ServerCache
import com.google.gson.reflect.TypeToken
import unnamed.OperatorListOutput as OperatorsListOutput
import models.RoamingOperatorsInput
import ir.elrira.ghabzino.model.api.TopUpGetOperatorsListInput as TopUpOperatorsInput

class CacheServer1(ayanApi: ApiClient) {
    val topUpChargeCache = ServerCache<OperatorsListOutput>(ayanApi, "TopUpGetOperatorsList", object : TypeToken<OperatorsListOutput>() {}).apply { setInput(TopUpOperatorsInput("TopUpCharge")) }
    /**
     * Uses the same endpoint as the charge cache and differs only in the service name of its
     * input, so the two caches hold separate lists.
     */
    val topUpInternetPackageCache = ServerCache<OperatorsListOutput>(ayanApi, "TopUpGetOperatorsList", object : TypeToken<OperatorsListOutput>() {}).apply { setInput(TopUpOperatorsInput("TopUpInternetPackage")) }
    val roamingInternetPackageCache = ServerCache<OperatorsListOutput>(ayanApi, "TopUpGetRoamingInternetPackageOperatorsList", object : TypeToken<OperatorsListOutput>() {}).apply { setInput(RoamingOperatorsInput()) }
}
