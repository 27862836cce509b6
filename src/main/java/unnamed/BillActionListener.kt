package unnamed

/** What a bill row's download (bill image) button reports: the row's bill. */
fun interface BillActionListener {
    fun onDownload(bill: FullBill)
}

/** The download listener the bill list adapter takes. */
typealias DownloadListener = BillActionListener
