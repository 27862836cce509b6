package ir.elrira.ghabzino.ui.adapter

import ir.elrira.ghabzino.model.constant.KeyValue

/** One titled part of a third-party insurance policy (its contract, vehicle, losses or an attachment) with its rows. */
data class InsuranceItem(val title: String, val extraInfo: List<KeyValue>)
