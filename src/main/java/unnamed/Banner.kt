/*
 * Gson-mapped banner entry whose five fields are all nullable strings, so a JSON key that is
 * absent leaves its field null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

public data class Banner(
					  @SerializedName("Button")
					  public val Button: String?,
					  @SerializedName("Description")
					  public val Description: String?,
					  @SerializedName("Image")
					  public val Image: String?,
					  @SerializedName("Link")
					  public val Link: String?,
					  @SerializedName("FirebaseEvent")
					  public val FirebaseEvent: String?)
