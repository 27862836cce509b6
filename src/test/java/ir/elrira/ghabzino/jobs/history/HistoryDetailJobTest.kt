/*
 * Creates payments of many types straight through backend calls with app.call, then checks in the
 * history tab that each billType opens its own screen showing that payment. The opens extension
 * does the UI half: it switches to history, finds the row of a type in the adapter's data, taps
 * it, awaits the typed fragment, checks its visible texts, then goes back and awaits MainFragment
 * so calls can be chained. Private helpers build check-digit bill ids with mod11, find a payable
 * vehicle toll bill, pay at the returned gateway link, and format amounts with grouping. Every
 * payment of a test is made before its first opens.
 */
package ir.elrira.ghabzino.jobs.history

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import ir.elrira.ghabzino.AppRun
import ir.elrira.ghabzino.R
import ir.elrira.ghabzino.payAt
import ir.elrira.ghabzino.views
import ir.elrira.ghabzino.ui.fragment.history.*
import ir.elrira.ghabzino.ui.fragment.home.MainFragment
import ir.elrira.ghabzino.ui.fragment.result.CarTaxResultV2Fragment
import ir.elrira.ghabzino.ui.fragment.result.ElectricityBillResultDetailsFragment
import ir.elrira.ghabzino.ui.fragment.result.MotorTaxResultV2Fragment
import ir.elrira.ghabzino.ui.fragment.result.NajaPassportStatusResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaDrivingLicenceNegativePointResultFragment
import ir.elrira.ghabzino.ui.fragment.result.NajaDrivingLicenceStatusResultFragment
import ir.elrira.ghabzino.ui.fragment.result.cardToCard.CardToCardReceiptFragment
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ir.elrira.ghabzino.jobs.bills.mod11
import unnamed.HistoryAdapter

/** Opens the history tab, taps the row of [type] and checks its detail screen [F] shows [shown] (and passes [check]). */
inline fun <reified F : Fragment> AppRun.opens(main: MainFragment, type: String, shown: String, trace: Boolean = true, check: F.() -> Unit = {}) {
    // Settles pending work before switching tab, then again so the history list is bound before it
    // is read.
    settle()
    // Each call reselects the history tab, so opens can follow another opens or any screen left on
    // main.
    main.binding.bottomNavigation.history.root.performClick()
    settle()
    val history = main.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
    val list = history.mainContentViewBinding.historyRv
    // Rows are read from the adapter's filteredPayments rather than from views, so a row off
    // screen is still found. Its index is the adapter position.
    val rows = (list.adapter as HistoryAdapter).filteredPayments
    // Only the first row of a type is used. For example, the two ElectricityBillImage calls below
    // both open the same row.
    val at = rows.indexOfFirst { it.billType == type }
    assertTrue("no $type row", at >= 0)
    // findViewHolderForAdapterPosition gives null for rows not laid out, so the list is scrolled
    // and settled first.
    list.scrollToPosition(at)
    settle()
    list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.historyDataRl)!!.performClick()
    val detail = await<F>()
    settle()
    // Collects only the visible TextViews inside the detail's own view tree.
    val all = views(detail.requireView()).filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() }
    // shown may be part of any text, for example "4,000,000" within a longer line. The trace
    // number must equal a whole text unless trace is false.
    assertTrue("$type: $shown not in $all", all.any { shown in it } && (!trace || rows[at].traceNumber in all))
    // check runs with the detail fragment as receiver, so it can read fields such as textToShare.
    detail.check()
    // Going back and awaiting MainFragment leaves the state the next opens starts from.
    activity.onBackPressed()
    await<MainFragment>()
}

/** Each payment type opens its own detail screen from the history list, which shows the payment. */
@RunWith(RobolectricTestRunner::class)
class HistoryDetailJobTest {

    /** Pays [bills] at the stand-in's gateway page as one payment of [productType] (none: a record a bill). */
    private fun AppRun.pay(bills: List<JSONObject>, productType: String = "") {
        // All given bills are sent as one payment through gateway 1. An empty productType leaves
        // the type to the bills themselves.
        val link = call("CustomBillDirectPayment", JSONObject().put("Bills", JSONArray(bills)).put("GatewayID", 1)
            .put("ProductType", productType)).getString("PaymentLink")
        paidAt(link)
    }

    /**
     * The page that payAt returns must contain the paid text, or the payment is not counted.
     */
    private fun paidAt(link: String) = assertTrue(payAt(link).contains("پرداخت انجام شد"))

    /** A valid bill id of [service] (its second-last digit) for the file [file]. */
    private fun billId(file: String, service: Int) = "$file$service".let { it + mod11(it) }

    /** The first open bill [op] finds for one of a few plates of [series] (a plate may have none). */
    private fun AppRun.tollBill(op: String, series: Int): JSONObject = (0..9).firstNotNullOf { k ->
        runCatching { call(op, JSONObject().put("PlateNumber", "$series$k-ب-3$k$k-$series$k")) }.getOrNull()?.let { out ->
            out.optJSONObject("Bill") ?: out.getJSONArray("Bills").let { b -> (0 until b.length()).map { b.getJSONObject(it) } }
                .firstOrNull { it.getBoolean("ValidForPayment") }
        }
    }

    /**
     * %,d groups digits, for example 1234567 becomes "1,234,567", matching how the detail screens
     * show amounts.
     */
    private fun amount(bill: JSONObject) = "%,d".format(bill.getLong("Amount"))

    @Test
    fun billsOpenTheirDetails() = AppRun().use { app ->
        val main = app.login("09127000301")
        // The service digit gives each bill its kind: billId("7000301", 2) is "70003012" plus its
        // mod11 digit for electricity, 1 is water and 3 is gas.
        val bills = listOf("ElectricityBillInquiry" to 2, "WaterBillInquiry" to 1, "GasBillInquiryByBillID" to 3).map { (op, service) ->
            app.call(op, JSONObject().put("BillID", billId("7000301", service))).getJSONObject("Bill")
        }
        // The fixed line's final term serves as its payable bill object.
        val phone = app.call("FixedLineBillInquiry", JSONObject().put("FixedLineNumber", "02170003010")).getJSONObject("FinalTerm")
        val city = app.call("TehranMunicipalityDirectTollBillInquiry", JSONObject().put("IdentificationCode", "700030101"))
            .getJSONArray("Bills").getJSONObject(0)
        // The three utility bills and the phone bill are paid together as one gateway payment.
        app.pay(bills + phone)
        // the municipality toll paid from the wallet: its detail shows the fee taken
        app.call("ChargeNajiServiceWalletDirect", JSONObject().put("Amount", 5_000_000).put("Body", "card"))
        app.call("CustomBillDirectPayment", JSONObject().put("Bills", JSONArray().put(city)).put("GatewayID", -200).put("ProductType", "TehranMunicipalityDirectToll"))
        // The fee is whatever the wallet lost beyond the toll. For example, 5,000,000 − 1,200,000
        // − 3,750,000 = 50,000. This holds only if the wallet held nothing before the charge.
        val fee = 5_000_000 - city.getLong("Amount") - app.call("GetNajiServiceWalletInfo", JSONObject()).getLong("Balance")
        // a type with no screen of its own opens the plain detail screen
        val other = app.call("TehranMunicipalityDirectTollBillInquiry", JSONObject().put("IdentificationCode", "700030102"))
            .getJSONArray("Bills").getJSONObject(0)
        // Paid at the gateway with no product type, so its row is typed "Municipality" and opens
        // the plain HistoryDetailsFragment.
        app.pay(listOf(other))
        app.opens<ElectricityBillHistoryDetailsFragment>(main, "Electric", bills[0].getString("Description"))
        app.opens<WaterBillHistoryDetailsFragment>(main, "Water", bills[1].getString("Description"))
        app.opens<GasBillHistoryDetailsFragment>(main, "Gas", bills[2].getString("Description"))
        app.opens<FixedLineBillHistoryDetailsFragment>(main, "Phone", phone.getString("Description"))
        // The toll detail must show the derived fee, grouped and followed by the currency word.
        app.opens<TehranMunicipalityTollHistoryDetailsFragment>(main, "TehranMunicipalityDirectToll", "%,d ریال".format(fee))
        app.opens<HistoryDetailsFragment>(main, "Municipality", amount(other))
    }

    @Test
    fun vehicleTollsOpenTheirDetails() = AppRun().use { app ->
        val main = app.login("09127000302")
        // tollBill throws NoSuchElementException if none of the ten plates of series 7 gives a
        // bill that is ValidForPayment.
        val car = app.tollBill("CarTollBillInquiry", 7)
        val freeway = app.tollBill("FreewayTollBillInquiry", 7)
        val park = app.tollBill("VehicleParkTollBillInquiry", 7)
        val annual = app.tollBill("CarAnnualTollBillInquiry", 7)
        // Each toll is paid on its own with its product type, so each makes a row of its own
        // billType.
        app.pay(listOf(car), "CarToll")
        app.pay(listOf(freeway), "FreewayToll")
        app.pay(listOf(park), "VehicleParkToll")
        app.pay(listOf(annual), "CarAnnualTollV2")
        app.opens<CarTollHistoryDetailsFragment>(main, "CarToll", amount(car))
        app.opens<FreewayTollHistoryDetailsFragment>(main, "FreewayToll", amount(freeway))
        app.opens<ParkTollHistoryDetailsFragment>(main, "VehicleParkToll", amount(park))
        app.opens<CarAnnualTollHistoryDetailsFragment>(main, "CarAnnualTollV2", amount(annual))
    }

    @Test
    fun servicesOpenTheirDetails() = AppRun().use { app ->
        val main = app.login("09127000303")
        // The wallet is charged so the fee-taking calls below (settlement, bill image, passport
        // image, file registration) can draw from it.
        app.call("ChargeNajiServiceWalletDirect", JSONObject().put("Amount", 5_000_000).put("Body", "card"))
        // The settled bill uses file 7000313 and the image bill uses 7000303, so they are two
        // different bills.
        val power = app.call("ElectricityBillInquiry", JSONObject().put("BillID", billId("7000313", 2))).getJSONObject("Bill")
        app.call("BillSettlementRequest", JSONObject().put("BillID", power.getString("BillID")).put("PaymentID", power.getString("PaymentID")))
        // The extended inquiry's UniqueID is what fetches the bill image.
        val image = app.call("BillExtendedInquiry", JSONObject().put("Type", "ElectricityBillInquiry").put("BillID", billId("7000303", 2)))
        app.call("BillImageGetByID", JSONObject().put("UniqueID", image.getString("UniqueID")))
        app.call("NajiServicePassportImageInquiry", JSONObject().put("NationalID", "0012345679"))
        // Fees are read once and used below as the texts the image and file registration details
        // must show.
        val fees = app.call("GetNajiServiceWalletInfo", JSONObject())
        app.call("CarAnnualTollBillFileRegistration", JSONObject().put("PlateNumber", "73-ب-333-73").put("Image", "aW1hZ2U="))
        val traveller = JSONObject().put("NationalID", "0012345679").put("MobileNumber", "09127000303").put("ServiceTypeID", 1)
        // The traveller object is the only bill of the departure tax payment, which is paid at the
        // gateway.
        paidAt(app.call("ReportNewDepartureTaxPayment", JSONObject().put("Bills", JSONArray().put(traveller)).put("GatewayID", 1)).getString("PaymentLink"))
        // The top-up is reserved first; its PurchaseKey then buys it at the gateway for the same
        // 50,000.
        val charge = app.call("TopUpDirectReserve", JSONObject().put("Operator", "MCI").put("LineNumber", "09127000303").put("Amount", 50_000))
        paidAt(app.call("TopUpProductPurchase", JSONObject().put("PurchaseKey", charge.getJSONObject("ReserveInfo").getString("PurchaseKey"))
            .put("Amount", 50_000).put("GatewayID", 1)).getString("PaymentLink"))
        // The first roaming package is reserved for the line and bought at the amount its
        // reservation returns.
        val roaming = app.call("TopUpGetRoamingInternetPackageProductsList", JSONObject().put("Operator", "MCI")).getJSONArray("ProductList").getJSONObject(0)
        val pack = app.call("TopUpProductReserve", JSONObject().put("ProductCode", roaming.getString("Code")).put("LineNumber", "09127000303")).getJSONObject("ReserveInfo")
        paidAt(app.call("TopUpProductPurchase", JSONObject().put("PurchaseKey", pack.getString("PurchaseKey")).put("Amount", pack.getLong("Amount")).put("GatewayID", 1)).getString("PaymentLink"))
        app.opens<TopUpProductsHistoryDetailsFragment>(main, "TopUpInternetPackage", roaming.getString("Title"))
        // opens has returned to main with the history tab showing, so the roaming label must be
        // among the shown texts.
        assertTrue(app.shownTexts().toString(), "بسته رومینگ" in app.shownTexts()) // its row in the history, under its date
        val bought = app.call("GetEndUserPaymentHistoryDetailV3", JSONObject().put("BillType", "TopUpInternetPackage")).getJSONArray("PaymentObjects").getJSONObject(0)
        val row = main.childFragmentManager.fragments.filterIsInstance<HistoryFragment>().single().mainContentViewBinding.historyRv.findViewHolderForAdapterPosition(0)!!
        // The text before the first space of the latest package's TransactionDateTime must equal
        // the date shown on the list's first row.
        assertEquals(bought.getString("TransactionDateTime").substringBefore(" "), row.itemView.findViewById<TextView>(R.id.dateTv)!!.text.toString())
        app.opens<BillSettlementHistoryDetailsFragment>(main, "ElectricityBillSettlement", "تسویه آنی قبض برق")
        // trace is false here, so the fee is checked instead of the trace number.
        app.opens<BillImageHistoryDetailsFragment>(main, "ElectricityBillImage", "%,d".format(fees.getLong("BillImageFee")), false)
        val imageTime = app.call("GetEndUserPaymentHistoryDetailV3", JSONObject().put("BillType", "ElectricityBillImage")).getJSONArray("PaymentObjects").getJSONObject(0)
        // This opens the same first ElectricityBillImage row again and checks its date and time.
        // The share text must contain its TraceNumber.
        app.opens<BillImageHistoryDetailsFragment>(main, "ElectricityBillImage", imageTime.getString("TransactionDateTime"), false) {
            assertTrue(textToShare, imageTime.getString("TraceNumber") in textToShare)
        }
        app.opens<NajiPassportImageHistoryDetailsFragment>(main, "NajiServicePassportImage", "0012345679", false)
        app.opens<CarAnnualTollFileFillingHistoryDetailFragment>(main, "CarAnnualTollBillFileRegistration",
            "%,d".format(fees.getLong("CarAnnualTollBillFileRegistrationFee")), false)
        // The departure tax detail must show this fixed grouped amount.
        app.opens<DepartureTaxHistoryDetailsFragment>(main, "DepartureTax", "4,000,000")
        // A plain charge opens the same fragment type as the package, and it is identified by the
        // line number.
        app.opens<TopUpProductsHistoryDetailsFragment>(main, "TopUpCharge", "09127000303")
    }

    @Test
    fun cardTransferOpensItsReceipt() = AppRun().use { app ->
        val main = app.login("09127000304")
        // The account's access level is raised by mobile verification and then by national id
        // before a card can be enrolled.
        app.call("UpgradeUserAccessLevelViaIranMobileNumberVerify", JSONObject().put("MobileNumber", "09127000304"))
        app.call("UpgradeUserAccessLevelViaShahkar", JSONObject().put("NationalID", "0012345679"))
        // The enrollment link is posted a card number with redirects turned off, so the 302 itself
        // can be asserted.
        val enrol = URL(app.call("ShaparakCardEnrollment", JSONObject()).getString("CardEnrollmentLink")).openConnection() as HttpURLConnection
        enrol.instanceFollowRedirects = false
        enrol.doOutput = true
        enrol.outputStream.use { it.write("pan=6037997000303033".toByteArray()) }
        assertEquals(302, enrol.responseCode)
        // The first enrolled source card's CardID pays the transfer.
        val source = app.call("ShaparakGetSourceCardList", JSONObject()).getJSONArray("List").getJSONObject(0).getLong("CardID")
        val transfer = app.call("ShaparakDestinationCardHolderInquiry", JSONObject().put("SourceCardID", source)
            .put("DestinationPan", "6104337000303048").put("Amount", 120_000))
        // The transfer is confirmed by the UniqueID from the holder inquiry, together with a CVV2.
        app.call("ShaparakCardTransferRequest", JSONObject().put("UniqueID", transfer.getString("UniqueID")).put("Cvv2", "123"))
        // The receipt must name the destination holder that the inquiry returned.
        app.opens<CardToCardReceiptFragment>(main, "CardTransfer", transfer.getString("DestinationCardHolderName"), false)
    }

    @Test
    fun resultScreensReopenFromHistory() = AppRun().use { app ->
        val main = app.login("09127000305")
        app.call("ChargeNajiServiceWalletDirect", JSONObject().put("Amount", 5_000_000).put("Body", "card"))
        val status = app.call("NajiServiceDrivingLicenseStatusInquiry", JSONObject().put("NationalID", "0012345679"))
        app.call("NajiServiceDrivingLicenseNegativePointInquiry", JSONObject().put("NationalID", "0012345679").put("LicenseNumber", "7000305001"))
        val extended = app.call("BillExtendedInquiry", JSONObject().put("Type", "ElectricityBillInquiry").put("BillID", billId("7000305", 2)))
        app.call("ElectricityExtendedBillInquiryGetResult", JSONObject().put("UniqueID", extended.getString("UniqueID"))
            .put("OtpCode", app.backend.sentCode("09127000305")))
        val tax = app.call("CarTaxInquiry", JSONObject().put("PlateNumber", "75-ب-355-75").put("NationalID", "0012345679"))
            .getJSONArray("Bills").getJSONObject(0)
        val motor = app.call("MotorTaxInquiry", JSONObject().put("PlateNumber", "753-05305").put("NationalID", "0012345679"))
            .getJSONArray("Bills").getJSONObject(0)
        // The car and motor taxes are paid together as one gateway payment.
        app.pay(listOf(tax, motor))
        app.call("NajiServicePassportStatusInquiry", JSONObject().put("NationalID", "0012345679"))
        // These rows reopen result screens, not detail screens. Trace numbers are not checked; an
        // identifying value is checked instead.
        app.opens<NajaDrivingLicenceStatusResultFragment>(main, "NajiServiceDrivingLicenseStatus",
            status.getJSONArray("Licenses").getJSONObject(0).getString("Number"), false)
        app.opens<NajaDrivingLicenceNegativePointResultFragment>(main, "NajiServiceDrivingLicenseNegativePoint", "7000305001", false)
        app.opens<ElectricityBillResultDetailsFragment>(main, "ElectricityExtended", billId("7000305", 2), false)
        app.opens<CarTaxResultV2Fragment>(main, "CarTaxV2", amount(tax), false)
        app.opens<MotorTaxResultV2Fragment>(main, "MotorTaxV2", amount(motor), false)
        app.opens<NajaPassportStatusResultFragment>(main, "NajiServicePassportStatus", "0012345679", false)
    }

    @Test
    fun certificatesOpenTheirDetails() = AppRun().use { app ->
        val main = app.login("09127000306")
        app.call("ChargeNajiServiceWalletDirect", JSONObject().put("Amount", 5_000_000).put("Body", "card"))
        val tax = app.call("CarTaxInquiry", JSONObject().put("PlateNumber", "76-ب-366-76").put("NationalID", "0012345679"))
            .getJSONArray("Bills").getJSONObject(0)
        // Series 8 gives plates of a different series from those used elsewhere in this class.
        val annual = app.tollBill("CarAnnualTollBillInquiry", 8)
        app.pay(listOf(tax, annual))
        // Certificates are requested by each paid bill's UniqueID after the payment.
        app.call("VehicleTaxBillGetSettlementCertificate", JSONObject().put("BillUniqueID", tax.getString("UniqueID")))
        app.call("CarAnnualTollGetSettlementCertificate", JSONObject().put("BillUniqueID", annual.getString("UniqueID")))
        // Fees are read after both certificates, to give the amounts their detail screens must
        // show.
        val fees = app.call("GetNajiServiceWalletInfo", JSONObject())
        app.opens<VehicleTaxBillSettlementCertificateHistoryDetailsFragment>(main, "VehicleTaxBillGetSettlementCertificate",
            "%,d".format(fees.getLong("VehicleTaxBillGetSettlementCertificateFee")), false)
        app.opens<CarAnnualTollGetSettlementCertificateHistoryDetailsFragment>(main, "CarAnnualTollBillGetSettlementCertificate",
            "%,d".format(fees.getLong("CarAnnualTollBillGetSettlementCertificateFee")), false)
    }
}
