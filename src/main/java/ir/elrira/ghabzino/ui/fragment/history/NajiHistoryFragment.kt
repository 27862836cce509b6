/*
 * Shows the user's transaction reports and wallet balance on one screen. When the fragment is
 * created it makes two separate calls through ghabzinoApi2. For each call it refreshes the user
 * token first if the token is present but invalid. The reports response fills the list adapter and
 * a type spinner, whose listener filters that adapter. The wallet response fills the balance text,
 * and a button opens ChargeWalletFragment.
 */
package ir.elrira.ghabzino.ui.fragment.history

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import helper.onItemSelected as setSpinnerItemSelectedListener
import helper.setItems as setSpinnerItems
import ir.elrira.ayannetworking.api.AyanCallStatus
import ir.elrira.ghabzino.databinding.FragmentRahvarHistoryBinding
import ir.elrira.ghabzino.model.api.GetNajiServiceTransactionReportsOutput
import ir.elrira.ghabzino.model.api.GetNajiServiceWalletInfoOutput
import ir.elrira.ghabzino.model.api.NajiServiceTransactionReport
import ir.elrira.ghabzino.ui.adapter.NajiHistoryAdapter
import ir.elrira.ghabzino.ui.base.AyanFragment
import ir.elrira.ghabzino.ui.fragment.byPlateTrafficFines.ChargeWalletFragment
import ir.elrira.whygoogle.helper.clearAdapter
import ir.elrira.whygoogle.helper.formatPrice
import ir.elrira.whygoogle.helper.hide
import ir.elrira.whygoogle.helper.show

class NajiHistoryFragment : AyanFragment<FragmentRahvarHistoryBinding>() {
    /**
     * Compared with each report's type field, not its typeShowName, and read only when the reports
     * response arrives. That report's typeShowName then chooses the starting spinner entry.
     */
    var initialTypeShowName: String? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRahvarHistoryBinding
        get() = FragmentRahvarHistoryBinding::inflate

    /**
     * The setter discards assignments, so the title never changes.
     */
    override var pageTitle: String
        get() = "خدمات پلیس"
        set(value) {}

    override fun onCreate() {
        super.onCreate()
        val reportsApi = ghabzinoApi2
        val reportsCallStatus = AyanCallStatus<GetNajiServiceTransactionReportsOutput> {
            success {
                val reports = it.response?.parameters?.najiServiceTransactionReports
                // A null or empty list hides the spinner row and shows the empty-state views. The
                // early return leaves the list without a new adapter.
                if (reports.isNullOrEmpty()) {
                    binding.spinnerLl.hide()
                    binding.noHistoryIv.show()
                    binding.noHistoryTv.show()
                    return@success
                }
                binding.historyRv.clearAdapter()
                val filteredReports =
                    ArrayList<NajiServiceTransactionReport>()
                // Only reports whose status is exactly "success" reach the adapter.
                for (report in reports) {
                    if (report.status == "success") {
                        filteredReports.add(report)
                    }
                }
                binding.historyRv.adapter = NajiHistoryAdapter(this@NajiHistoryFragment, filteredReports)
                // Index 0 is the catch-all entry. The type names come from every report, including
                // ones that are not "success". distinct keeps first-seen order, so names A, B, A
                // give [all, A, B].
                val items = arrayListOf("همه")
                items.addAll(reports.map {
                    it.typeShowName
                }.distinct())
                binding.billTypeSpn.setSpinnerItems(items)
                // Position 0 keeps every item. Any other position keeps only items whose
                // typeShowName equals items[position].
                binding.billTypeSpn.setSpinnerItemSelectedListener { position ->
                    (binding.historyRv.adapter as? NajiHistoryAdapter)?.filterItems { item ->
                        position == 0 || item.typeShowName == items[position]
                    }
                }
                // Finds the first report whose type equals the value, then selects the index of
                // that report's display name in items.
                initialTypeShowName?.let {
                    binding.billTypeSpn.setSelection(
                        items.indexOf(reports.find { it.type == initialTypeShowName }?.typeShowName)
                    )
                }
            }
        }
        // Read before any refresh, so the later call uses this URL even when it runs inside the
        // refresh callback.
        val reportsBaseUrl = reportsApi.defaultBaseUrl
        // An invalid but present token is refreshed first, then the call is made
        if (!reportsApi.checkTokenValidation(reportsApi.getUserToken?.invoke())
            && reportsApi.refreshToken != null
            && !reportsApi.getUserToken?.invoke().isNullOrEmpty()
        ) {
            // The call is made only inside the refresh callback, so the request goes out after the
            // token refresh completes.
            reportsApi.refreshToken?.invoke(reportsApi.getUserToken?.invoke()) {
                reportsApi.callSite(
                    object : TypeToken<GetNajiServiceTransactionReportsOutput>() {},
                    reportsCallStatus,
                    "GetNajiServiceTransactionReports",
                    null,
                    null,
                    true,
                    null,
                    reportsBaseUrl
                )
            }
        } else {
            // Taken when the token is valid, there is no refreshToken, or the token is null or
            // empty.
            reportsApi.callSite(
                object : TypeToken<GetNajiServiceTransactionReportsOutput>() {},
                reportsCallStatus,
                "GetNajiServiceTransactionReports",
                null,
                null,
                true,
                null,
                reportsBaseUrl
            )
        }
        val walletApi = ghabzinoApi2
        // Only success is handled. A response without parameters leaves the balance text
        // unchanged.
        val walletCallStatus = AyanCallStatus<GetNajiServiceWalletInfoOutput> {
            success {
                it.response?.parameters?.let {
                    binding.balanceTv.text = it.balance.formatPrice()
                }
            }
        }
        val walletBaseUrl = walletApi.defaultBaseUrl
        // An invalid but present token is refreshed first, then the call is made
        if (!walletApi.checkTokenValidation(walletApi.getUserToken?.invoke())
            && walletApi.refreshToken != null
            && !walletApi.getUserToken?.invoke().isNullOrEmpty()
        ) {
            // Same refresh-then-call order as the reports request, but this request is independent
            // of it and may finish first.
            walletApi.refreshToken?.invoke(walletApi.getUserToken?.invoke()) {
                walletApi.callSite(
                    object : TypeToken<GetNajiServiceWalletInfoOutput>() {},
                    walletCallStatus,
                    "GetNajiServiceWalletInfo",
                    null,
                    null,
                    true,
                    null,
                    walletBaseUrl
                )
            }
        } else {
            walletApi.callSite(
                object : TypeToken<GetNajiServiceWalletInfoOutput>() {},
                walletCallStatus,
                "GetNajiServiceWalletInfo",
                null,
                null,
                true,
                null,
                walletBaseUrl
            )
        }
        // Opens ChargeWalletFragment through the base class's navigate.
        binding.chargeWalletBtn.setOnClickListener { navigate(ChargeWalletFragment()) }
    }
}
