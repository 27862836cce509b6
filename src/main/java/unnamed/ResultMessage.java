/*
 * Message with a version, two ListMessage sub-messages and an enabled flag, each with a presence
 * bit in bitField0. The static setters write the value and set its bit. The sub-message getters
 * return ListMessage's default instance while the field is null.
 */
package unnamed;

public final class ResultMessage extends GeneratedMessage {
   private static final ResultMessage DEFAULT_INSTANCE = new ResultMessage();
   /**
    * Bits: 1 version, 2 primary, 4 secondary, 8 enabled. Example: setVersion then setEnabled
    * leaves bitField0 at 1 | 8 = 9.
    */
   private int bitField0;
   private int version_;
   private ListMessage primary;
   private ListMessage secondary;
   private boolean enabled;

   static {
      GeneratedMessage.registerDefaultInstance(ResultMessage.class, DEFAULT_INSTANCE);
   }

   public final boolean hasEnabled() {
      int flags = bitField0;
      return (flags & 8) != 0;
   }

   public final boolean hasSecondary() {
      int flags = bitField0;
      return (flags & 4) != 0;
   }

   public final boolean hasVersion() {
      int flags = bitField0;
      return (flags & 1) != 0;
   }

   public final ListMessage getSecondary() {
      ListMessage result = secondary;
      if (result == null) {
         result = ListMessage.getDefaultInstance();
      }
      return result;
   }

   public static void setEnabled(ResultMessage message, boolean value) {
      message.bitField0 |= 8;
      message.enabled = value;
   }

   /**
    * Passing null still sets bit 2, but getPrimary then returns the default instance.
    */
   public static void setPrimary(ResultMessage message, ListMessage value) {
      message.primary = value;
      message.bitField0 |= 2;
   }

   public static void setSecondary(ResultMessage message, ListMessage value) {
      message.secondary = value;
      message.bitField0 |= 4;
   }

   public static void setVersion(ResultMessage message, int value) {
      message.bitField0 |= 1;
      message.version_ = value;
   }

   public final ListMessage getPrimary() {
      ListMessage result = primary;
      if (result == null) {
         result = ListMessage.getDefaultInstance();
      }
      return result;
   }

   public final int getVersion() {
      return version_;
   }

   public final boolean isEnabled() {
      return enabled;
   }

   public static ProtoWrapper newBuilder() {
      return (ProtoWrapper) DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(int variant) {
      // Variant 1 returns the byte 1, 3 schema info, 4 a new message, 5 a builder, 6 the default
      // instance. Any other value, 2 included, reaches throw null and throws a
      // NullPointerException.
      int valNo = variant - 1;
      if (valNo != 0) {
         if (valNo != 2) {
            if (valNo != 3) {
               if (valNo != 4) {
                  if (valNo != 5) {
                     throw null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new ProtoWrapper(DEFAULT_INSTANCE);
               }
            } else {
               return new ResultMessage();
            }
         } else {
            String valTwo = "";
            Object[] valOne = new Object[]{"", "", "", "", ""};
            return new ProtoInfo(DEFAULT_INSTANCE, valTwo, valOne);
         }
      } else {
         return (byte) 1;
      }
   }
}
