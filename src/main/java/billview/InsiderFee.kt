package billview

import ir.elrira.ghabzino.databinding.ComponentInsiderFeeBinding
import ir.elrira.whygoogle.helper.formatCurrency
import ir.elrira.whygoogle.helper.setVisible
import unnamed.Bill

/** The fee line above a list of bills: the given bill's fee, hidden without a bill or a fee. */
fun ComponentInsiderFeeBinding.bind(bill: Bill?) {
    root.setVisible(bill != null && bill.Fee > 0)
    feeTv.text = bill?.let { "کارمزد: ${it.Fee.formatCurrency()}" }
}
