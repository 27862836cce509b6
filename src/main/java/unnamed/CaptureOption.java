/*
 * Value object that names a capture option by id, required value type and an optional
 * CaptureRequest key token. equals, hashCode and toString all use these three fields, and the
 * token may be null.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

public final class CaptureOption {
   public final Class valueClass;
   public final String optionId;
   public final Object token;

   public CaptureOption(String id, Class valueClass, CaptureRequest.Key token) {
      this.optionId = id;
      // A null valueClass is rejected at construction, so equals and hashCode use it without null
      // checks; optionId is stored unchecked.
      if (valueClass != null) {
         this.valueClass = valueClass;
         this.token = token;
      } else {
         ErrorHelper.throwNullPointer("Null valueClass");
         throw null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof CaptureOption) {
         CaptureOption option = (CaptureOption)other;
         if (this.optionId.equals(option.optionId) && this.valueClass.equals(option.valueClass)) {
            Object otherToken = option.token;
            Object token = this.token;
            // Two null tokens count as equal, and a null token never equals a non-null one.
            if (token == null) {
               if (otherToken == null) {
                  return true;
               }
            } else if (token.equals(otherToken)) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the three field hashes by XOR and multiplication by 1000003, with 0 for a null
      // token, so options that are equal hash alike.
      int hash = (this.optionId.hashCode() ^ 1000003) * 1000003 ^ this.valueClass.hashCode();
      int shifted = hash * 1000003;
      Object token = this.token;
      int tokenHash = 0;
      if (token != null) {
         tokenHash = token.hashCode();
      }

      return shifted ^ tokenHash;
   }

   @Override
   public final String toString() {
      return BillAnalyticsHelper.appendObjectAndString((new StringBuilder("Option{id=")).append(this.optionId).append(", valueClass=").append(this.valueClass).append(", token="), this.token, "}");
   }
}
