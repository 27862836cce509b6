package unnamed

import ir.elrira.ghabzino.model.applogic.home.SectionType

data class BannerSection constructor(
    @field:JsonName("items") override val items: List<Banner>

) : TaggedSection<Banner>() {
    /**
     * Every BannerSection reports SectionType.BANNER, whatever its items.
     */
    override val type = SectionType.BANNER
}
