/*
 * Abstract response whose two getters are bound to the JSON names Inquiry and Result by Gson's
 * SerializedName.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public abstract class ResponseWrapper {
   @SerializedName("Inquiry")
   public abstract Inquiry getInquiry();

   @SerializedName("Result")
   public abstract ThirdPartyInsuranceResult getResult();
}
