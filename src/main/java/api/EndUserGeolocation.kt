package api

import ir.elrira.ayannetworking.api.AyanApi
import ir.elrira.ayannetworking.api.AyanCallStatus
import unnamed.CountryWalletOutput

/** Asks the server where the user's connection comes from; a failed call answers null. */
fun AyanApi.getEndUserGeolocation(callback: (CountryWalletOutput?) -> Unit) =
    ayanCall(AyanCallStatus<CountryWalletOutput> {
        success { callback(it.response?.parameters) }
        failure { callback(null) }
    }, "GetEndUserGeolocationData")
