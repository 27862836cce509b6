/*
 * Message holding configuration data: scalars, optional sub-messages, strings and five repeated
 * item lists. Some fields record their presence as bits in bitField0. Sub-message getters return
 * their type's default instance when unset, never null. All lists start as one shared empty list
 * and are swapped for a mutable copy before a write. dynamicMethod turns a variant number into an
 * init flag, schema info, a new message, a builder or the default instance.
 */
package unnamed;

import java.util.List;

public final class ConfigMessage extends GeneratedMessage {
   private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
   private int bitField0;
   private long startTime_;
   private int status_;
   private boolean available_;
   private MetaInfo meta;
   private FooterInfo footer;
   private HeaderInfo header;
   private ConfigInfo config;
   private DownloadInfo downloadInfo;
   private String name = "";
   /**
    * The later list fields are initialized from this one, so all five begin as the same EMPTY_LIST
    * object.
    */
   private CachedProtoLite serviceList_ = ProtoArrayList.EMPTY_LIST;
   private CachedProtoLite extraList_ = serviceList_;
   private CachedProtoLite secondaryList_ = serviceList_;
   private String toolbarTitle_ = "";
   private CachedProtoLite tertiaryList_ = serviceList_;
   private CachedProtoLite loanPartInfoList_ = serviceList_;
   private String secondaryTitle_ = "";
   private String image_ = "";

   static {
      // Registers DEFAULT_INSTANCE with the base class when ConfigMessage is first loaded.
      GeneratedMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
   }

   /**
    * Assigns the shared empty list instead of clearing in place, so the old list object is not
    * modified.
    */
   public static void clearSecondaryList(ConfigMessage message) {
      message.secondaryList_ = ProtoArrayList.EMPTY_LIST;
   }

   public static void clearTertiaryList(ConfigMessage message) {
      message.tertiaryList_ = ProtoArrayList.EMPTY_LIST;
   }

   /**
    * Example: a frozen list of size 3 is copied with capacity 6, stored back in extraList_, and
    * then the element at index is replaced in the copy; an empty frozen list gets capacity 0.
    */
   public static void setExtra(ConfigMessage message, int index, ExtraItem item) {
      CachedProtoLite list = message.extraList_;
      // Copy the shared list before the first write
      if (!((AbstractProtoList) list).isMutable) {
         int size = list.size();
         list = list.mutableCopyWithCapacity(size + size);
         message.extraList_ = list;
      }
      list.set(index, item);
   }

   public static MessageBuilder newBuilder() {
      return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public static ConfigMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Presence bits: 1 name, 2 toolbar title, 0x80 meta, 0x200 header; the matching getters still
    * return a value when the bit is clear.
    */
   public final boolean hasMeta() {
      boolean result;
      if ((bitField0 & 0x80) != 0) {
         result = true;
      } else {
         result = false;
      }
      return result;
   }

   public final boolean hasToolbarTitle() {
      boolean result;
      if ((bitField0 & 2) != 0) {
         result = true;
      } else {
         result = false;
      }
      return result;
   }

   public final boolean hasHeader() {
      boolean result;
      if ((bitField0 & 0x200) != 0) {
         result = true;
      } else {
         result = false;
      }
      return result;
   }

   public final boolean hasName() {
      boolean result;
      if ((bitField0 & 1) != 0) {
         result = true;
      } else {
         result = false;
      }
      return result;
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Example: variant 4 gives index 3 and a new empty ConfigMessage. Variant 1 returns the byte
      // 1, 3 schema info, 5 a builder over the default instance, 6 the default instance; any other
      // value, 2 included, reaches throw null and throws a NullPointerException.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     throw null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new MessageBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new ConfigMessage();
            }
         } else {
            // The object table carries ServiceItem, ExtraItem, SecondaryItem, TertiaryItem and
            // LoanPartInfo among its entries and is paired with the default instance.
            Object[] objects = new Object[]{"", "", "", "", "", ServiceItem.class, "", ExtraItem.class, "", SecondaryItem.class, "", "", "", TertiaryItem.class, "", LoanPartInfo.class, "", "", "", "", "", "", ""};
            ConfigMessage defaultInstance = DEFAULT_INSTANCE;
            return new ProtoInfo(defaultInstance, "", objects);
         }
      } else {
         return (byte) 1;
      }
   }

   public final int getTertiaryListCount() {
      return tertiaryList_.size();
   }

   public final int getExtraListCount() {
      return extraList_.size();
   }

   public final long getStartTime() {
      return startTime_;
   }

   /**
    * Returns MetaInfo's default instance when meta is null; hasMeta tells a set value from that
    * fallback.
    */
   public final MetaInfo getMeta() {
      MetaInfo result;
      if (meta == null) {
         result = MetaInfo.getDefaultInstance();
      } else {
         result = meta;
      }
      return result;
   }

   public final ExtraItem getExtra(int index) {
      // Reads the current list, either the shared one or the copy made by setExtra.
      return (ExtraItem) extraList_.get(index);
   }

   public final HeaderInfo getHeader() {
      HeaderInfo result;
      if (header == null) {
         result = HeaderInfo.getDefaultInstance();
      } else {
         result = header;
      }
      return result;
   }

   public final String getName() {
      return name;
   }

   public final String getSecondaryTitle() {
      return secondaryTitle_;
   }

   public final CachedProtoLite getSecondaryList() {
      return secondaryList_;
   }

   public final CachedProtoLite getLoanPartInfoList() {
      return loanPartInfoList_;
   }

   public final CachedProtoLite getTertiaryList() {
      return tertiaryList_;
   }

   /**
    * Returned as a plain List, unlike the other list getters, which return CachedProtoLite.
    */
   public final List getServiceList() {
      return serviceList_;
   }
}
