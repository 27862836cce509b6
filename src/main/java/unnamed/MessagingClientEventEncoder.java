/*
 * Encodes a holder by writing its delegate as the single field messagingClientEvent. That field's
 * descriptor carries one ProtoFieldAnnotation-keyed property and is built at class load.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ObjectEncoder {
   public static final FieldDescriptor DESCRIPTOR;
   public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();

   static {
      HashMap properties = BillAnalyticsHelper.hashMapOf(ProtoFieldAnnotation.class, new ApiResponseType(1));
      // The descriptor is built once and shared by every encode call.
      DESCRIPTOR = new FieldDescriptor("messagingClientEvent", BillAnalyticsHelper.unmodifiableCopy(properties));
   }

   @Override
   public final void encode(Object value, Object encoderContext) throws IOException {
      ServiceHolder holder = (ServiceHolder)value;
      ((ObjectEncoderContext)encoderContext).add(DESCRIPTOR, holder.delegate);
   }
}
