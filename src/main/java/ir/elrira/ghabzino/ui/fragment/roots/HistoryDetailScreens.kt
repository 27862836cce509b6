package ir.elrira.ghabzino.ui.fragment.roots

import com.google.gson.Gson
import ir.elrira.ayannetworking.api.WrappedPackage
import ir.elrira.ghabzino.model.api.PaymentObject
import ir.elrira.ghabzino.ui.fragment.history.AnnualTollHistoryFragment
import ir.elrira.ghabzino.ui.fragment.history.BaseHistoryDetailsFragment
import ir.elrira.ghabzino.ui.fragment.history.CarTollHistoryDetailsFragment
import ir.elrira.ghabzino.ui.fragment.history.FreewayTollHistoryDetailsFragment
import ir.elrira.ghabzino.ui.fragment.history.ParkTollHistoryDetailsFragment
import ir.elrira.ghabzino.ui.fragment.history.TopUpHistoryDetailsFragment
import unnamed.BillItem2
import unnamed.PaymentTransaction

/*
 * The detail screens the older history tab opens: the older annual toll and top-up screens, and the
 * newer toll screens (ui.fragment.history), which read a record's detail answer as a
 * PaymentTransaction: the same operation's answer, so the one fetched here is read into that form.
 */
typealias CarTollBillDetailFragment = CarTollHistoryDetailsFragment
typealias ParkTollBillDetailFragment = ParkTollHistoryDetailsFragment
typealias FreewayCityBillDetailFragment = FreewayTollHistoryDetailsFragment
typealias CarAnnualBillHistoryDetailFragment = AnnualTollHistoryFragment
typealias PurchasedInternetPackageFragment = TopUpHistoryDetailsFragment
typealias PurchasedChargeFragment = TopUpHistoryDetailsFragment

/** The newer detail screens show saved history records only: the older openers set this to true. */
var BaseHistoryDetailsFragment.isHistory: Boolean
    get() = true
    set(value) {}

@JvmName("setHistoryOf")
fun BaseHistoryDetailsFragment.setHistory(isHistory: Boolean) {
    this.isHistory = isHistory
}

/** Shows the record's detail answer: a call's result, or its parameters. */
fun BaseHistoryDetailsFragment.setPrevOutput(output: Any?) {
    val parameters = (output as? WrappedPackage<*, *>)?.response?.Parameters ?: output
    outputResult = parameters?.let { Gson().fromJson(Gson().toJson(it), PaymentTransaction::class.java) }
    outputResult?.paymentObject?.let { paymentObjectId = it.ID }
}

@JvmName("setOutputOf")
fun BaseHistoryDetailsFragment.setOutput(output: Any?) = setPrevOutput(output)

/** Shows a list row's own record, as the newer history tab does for the other bill types. */
fun BaseHistoryDetailsFragment.setPaymentObject(paymentObject: PaymentObject) {
    outputResult = PaymentTransaction(0L, 0L, 0L, 0L, Gson().fromJson(Gson().toJson(paymentObject), BillItem2::class.java))
    paymentObjectId = paymentObject.ID
}

/** The record's detail answer, as the older openers hand it over (see setPrevOutput). */
var BaseHistoryDetailsFragment.output: Any?
    get() = outputResult
    set(value) = setPrevOutput(value)
