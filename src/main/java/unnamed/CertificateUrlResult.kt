package unnamed

import com.google.gson.annotations.SerializedName

/** A settlement certificate's result: where the certificate file is. */
data class CertificateUrlResult(
    @SerializedName("CertificateUrl") val certificateUrl: String
)
