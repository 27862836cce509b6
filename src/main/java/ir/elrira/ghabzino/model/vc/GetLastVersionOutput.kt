package ir.elrira.ghabzino.model.vc

import com.google.gson.annotations.SerializedName

/**
 * GetLastVersion's answer: the newest version's name and the link it is downloaded from.
 */
data class GetLastVersionOutput(
    @SerializedName("VersionName")
    val versionName: String?,
    @SerializedName("Link")
    val link: String?
)
