/*
 * Two link kinds, page and direct, kept as plain string constants.
 */
package ir.elrira.ghabzino.model.vc

object LinkType {
    const val PAGE = "page"

    const val DIRECT = "direct"
}
