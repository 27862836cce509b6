package utils

import unnamed.SideSheetEdge

/** A bill row's icon by its bill type (the service keys SideSheetEdge maps; unknown ones get the logo). */
object BillIcons {
    fun iconFor(billType: String): Int = SideSheetEdge.getBillIconRes(billType)
}
