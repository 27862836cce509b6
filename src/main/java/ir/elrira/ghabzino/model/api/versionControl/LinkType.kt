/*
 * Two string constants naming link kinds, direct and page.
 */
package ir.elrira.ghabzino.model.api.versionControl

object LinkType {
    const val DIRECT = "direct"
    const val PAGE = "page"
}
