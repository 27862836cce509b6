package ir.elrira.ayannetworking.api

import ir.elrira.ayannetworking.ayanModel.GenericOutput

/** What a successful call hands over: the request that was sent and the server's answer. */
class WrappedPackage<Req, Res>(
    val request: Req,
    var response: GenericOutput<Res>? = null
)
