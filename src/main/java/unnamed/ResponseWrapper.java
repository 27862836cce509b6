package unnamed;

public abstract class ResponseWrapper {
   @JsonName("Inquiry")
   public abstract Inquiry getInquiry();

   @JsonName("Result")
   public abstract ThirdPartyInsuranceResult getResult();
}
