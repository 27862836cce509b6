package ir.elrira.whygoogle.adapter

/**
 * A row click: (item, id of the clicked view, position).
 */
typealias OnItemClickListener = (Any?, Int, Int) -> Unit
