/*
 * One traffic-fine inquiry option with a title, info lines, a mutable selection flag and an
 * optional badge.
 */
package unnamed

data class TrafficFineInquiryType(
    val title: String,
    val infoItems: List<String>,
    var isSelected: Boolean,
    var badge: String?,
)
