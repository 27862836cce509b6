package unnamed

data class BannerSection constructor(
    @field:JsonName("items") override val items: List<Banner>

) : TaggedSection<Banner>() {
    /**
     * Every BannerSection reports SectionType.BANNER, whatever its items.
     */
    override val type = SectionType.BANNER
}
