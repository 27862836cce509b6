/*
 * Home section that holds banners and always reports the BANNER type.
 */
package ir.elrira.ghabzino.model.applogic.home

data class BannerSection(override val items: List<Banner>) : Section<Banner>() {
    override val type: SectionType
        get() = SectionType.BANNER
}
