/*
 * A protobuf-style message with an id, a label, a config, a repeated list of ConfigMessage2 items
 * and several boolean flags. Presence bits in bitField0 record which optional fields have been
 * set. One default instance, registered when the class loads, serves as the template for builders,
 * for the message info and for new instances.
 */
package unnamed;

import java.util.List;

public final class ItemListMessage extends GeneratedMessageBase {
    private static final ItemListMessage DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 is id, 2 is label, 8 is config and 0x40 is the flag checked by hasFlag.
     */
    private int bitField0;
    private int id;
    private ProtoList items = EmptyLists.EMPTY;
    private ItemListConfig config;
    private String label = "";
    private boolean active;
    private boolean enabled;
    private boolean visible;
    private boolean enabledFlag;

    public static ItemListMessageBuilder newBuilder() {
        return (ItemListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Sets presence bit 2 together with the label.
     */
    public static void setLabel(ItemListMessage message, String label) {
        message.bitField0 |= 2;
        message.label = label;
    }

    /**
     * The index must already exist in the list, since set replaces an element rather than adding
     * one.
     */
    public static void setItem(ItemListMessage message, int index, ConfigMessage2 item) {
        ProtoList items = message.items;
        // An immutable list is replaced by a copy of doubled capacity before writing.
        if (!((ListFlags) items).mutable) {
            int size = items.size();
            // For example, an immutable list of 3 items becomes a mutable copy with room for 6
            // before the write.
            message.items = items.copyWithCapacity(size + size);
        }
        message.items.set(index, item);
    }

    public final boolean hasFlag() {
        return (this.bitField0 & 0x40) != 0;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The selector is shifted down by one. Values 1, 3, 4, 5 and 6 return, in turn, the
        // initialized marker, the field layout, a new message, a new builder and the default
        // instance.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The ConfigMessage2 class tells the runtime what type of element the repeated
                // items field holds.
                Object[] objects = {"", "", "", "", ConfigMessage2.class, "", "", "", "", ""};
                return new ProtoInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ItemListMessage();
            case 4:
                return new ItemListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
        throw null;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final int getId() {
        return this.id;
    }

    public final ConfigMessage2 getItem(int index) {
        return (ConfigMessage2) this.items.get(index);
    }

    public final ItemListConfig getConfig() {
        ItemListConfig config = this.config;
        // When no config has been set this returns the shared default config, never null.
        return config == null ? ItemListConfig.getDefaultInstance() : config;
    }

    public final String getLabel() {
        return this.label;
    }

    public final List getItemsList() {
        return this.items;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final boolean hasConfig() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean hasId() {
        return (this.bitField0 & 1) != 0;
    }

    static {
        ItemListMessage instance = new ItemListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ItemListMessage.class, instance);
    }
}
