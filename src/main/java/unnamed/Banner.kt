package unnamed

/**
 * JSON keys match the property names exactly, and any field may be null.
 */
public data class Banner(
					  @JsonName("Button")
					  public val Button: String?,
					  @JsonName("Description")
					  public val Description: String?,
					  @JsonName("Image")
					  public val Image: String?,
					  @JsonName("Link")
					  public val Link: String?,
					  @JsonName("FirebaseEvent")
					  public val FirebaseEvent: String?)
