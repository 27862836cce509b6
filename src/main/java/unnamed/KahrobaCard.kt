package unnamed

/**
 * Only ArtWork and TokenUniqueReference may be null; the generated toString prints every field,
 * including MaskPan and both references.
 */
data class KahrobaCard(
    @i55("ArtWork")
    val ArtWork: String?,
    @i55("CardID")
    val CardID: Long,
    @i55("PanLast4Digit")
    val PanLast4Digit: String,
    @i55("MaskPan")
    val MaskPan: String,
    @i55("PanUniqueReference")
    val PanUniqueReference: String,
    @i55("StatusName")
    val StatusName: String,
    @i55("StatusShowName")
    val StatusShowName: String,
    @i55("TokenUniqueReference")
    val TokenUniqueReference: String?,
    @i55("Favorite")
    val Favorite: Boolean,
    @i55("BankShowName")
    val BankShowName: String
)
