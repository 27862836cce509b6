/*
 * Gson-mapped section that reads the "items" JSON array into Banners, with type always
 * SectionType.BANNER.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ir.elrira.ghabzino.model.applogic.home.SectionType

data class BannerSection constructor(
    @field:SerializedName("items") override val items: List<Banner>

) : TaggedSection<Banner>() {
    override val type = SectionType.BANNER
}
