/*
 * Protocol-buffer-style builder for ValueMessage. bitField0 records which fields have been set,
 * and bit 256 marks that values is a private mutable copy. mergeFromMessage copies only the fields
 * that the other message has set, buildPartial takes a snapshot of the builder as a new message
 * with its own presence bits, and build adds an initialization check. Builders must come from
 * create so that values, options and type are non-null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder2 extends MessageBuilderBase implements MessageBuilderMarker {
    /**
     * Builder bits: 1 type, 2 long, 4 float, 8 double, 16 int32, 32 fixed32, 64 sint32, 128
     * options, 256 values owned, 512 count, 1024 version.
     */
    public int bitField0;
    public ValueType type;
    public long longValue;
    public float floatValue;
    public double doubleValue;
    public int int32Value;
    public int fixed32Value;
    public int sint32Value;
    public AnnotationMessage options;
    public List values;
    public int count;
    public int version;

    /**
     * The bare constructor leaves values null, and mergeFromMessage calls values.isEmpty(), so
     * builders start here.
     */
    public static MessageBuilder2 create() {
        MessageBuilder2 builder = new MessageBuilder2();
        builder.type = ValueType.BYTE;
        builder.options = AnnotationMessage.DEFAULT;
        builder.values = Collections.emptyList();
        return builder;
    }

    @Override
    public final BuiltMessage build() {
        ValueMessage message = buildPartial();
        // A partial message that fails isInitialized is never returned; the caller gets
        // UninitializedMessageError instead.
        if (message.isInitialized()) {
            return message;
        }
        throw new UninitializedMessageError();
    }

    /**
     * Copies through buildPartial, which also freezes this builder's values list. The copy and the
     * original then share that list until either one appends to it.
     */
    @Override
    public final Object clone() {
        MessageBuilder2 builder = create();
        builder.mergeFromMessage(this.buildPartial());
        return builder;
    }

    @Override
    public final MessageBuilderBase mergeFromStream(CodedInputSource input, ExtensionRegistryRef registry) throws InvalidMessageException {
        ValueMessage message = null;
        try {
            ValueMessage.PARSER.getClass();
            // The finally block merges whatever was parsed, including the unfinished message
            // carried by an InvalidMessageException. A failed parse therefore still leaves its
            // partial fields in this builder before the exception propagates.
            message = new ValueMessage(input, registry);
        } catch (InvalidMessageException e) {
            message = (ValueMessage) e.unfinishedMessage;
            throw e;
        } finally {
            if (message != null) {
                mergeFromMessage(message);
            }
        }
        return this;
    }

    @Override
    public final MessageBuilderBase mergeFrom(MessageBase other) {
        // Throws ClassCastException if other is not a ValueMessage.
        mergeFromMessage(((ValueMessage) other));
        return this;
    }

    /**
     * Every field is copied whatever its bit says; the bits only record which fields were set.
     * Builder bits 1 to 128 keep their positions, 512 becomes message bit 256 and 1024 becomes
     * 512. For example, builder bits 1|512|1024 (1537) give message bits 1|256|512 (769).
     */
    public final ValueMessage buildPartial() {
        ValueMessage message = new ValueMessage(this);
        int i = this.bitField0;
        int i2 = 0;
        if ((i & 1) == 1) {
            i2 = 1;
        }
        message.type = this.type;
        if ((i & 2) == 2) {
            i2 |= 2;
        }
        message.longValue = this.longValue;
        if ((i & 4) == 4) {
            i2 |= 4;
        }
        message.floatValue = this.floatValue;
        if ((i & 8) == 8) {
            i2 |= 8;
        }
        message.doubleValue = this.doubleValue;
        if ((i & 16) == 16) {
            i2 |= 16;
        }
        message.int32Value = this.int32Value;
        if ((i & 32) == 32) {
            i2 |= 32;
        }
        message.fixed32Value = this.fixed32Value;
        if ((i & 64) == 64) {
            i2 |= 64;
        }
        message.sint32Value = this.sint32Value;
        if ((i & 128) == 128) {
            i2 |= 128;
        }
        message.options = this.options;
        // When the builder owns a mutable list, the list is wrapped as unmodifiable and the owned
        // bit is cleared. The message and builder then share one frozen list, and the next append
        // here copies it first.
        if ((this.bitField0 & 256) == 256) {
            this.values = Collections.unmodifiableList(this.values);
            this.bitField0 &= -257;
        }
        message.values = this.values;
        if ((i & 512) == 512) {
            i2 |= 256;
        }
        message.count = this.count;
        if ((i & 1024) == 1024) {
            i2 |= 512;
        }
        message.version = this.version;
        message.bitField0 = i2;
        return message;
    }

    public final void mergeFromMessage(ValueMessage other) {
        // Merging the default instance does nothing, and its unknown fields are not merged either.
        if (other == ValueMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField0 & 1) == 1) {
            ValueType valueType = other.type;
            // A null type throws NullPointerException before any field is set.
            valueType.getClass();
            this.bitField0 = 1 | this.bitField0;
            this.type = valueType;
        }
        int i = other.bitField0;
        if ((i & 2) == 2) {
            long j = other.longValue;
            this.bitField0 |= 2;
            this.longValue = j;
        }
        if ((i & 4) == 4) {
            float f = other.floatValue;
            this.bitField0 = 4 | this.bitField0;
            this.floatValue = f;
        }
        if ((i & 8) == 8) {
            double d = other.doubleValue;
            this.bitField0 |= 8;
            this.doubleValue = d;
        }
        if ((i & 16) == 16) {
            int i2 = other.int32Value;
            this.bitField0 = 16 | this.bitField0;
            this.int32Value = i2;
        }
        if ((i & 32) == 32) {
            int i3 = other.fixed32Value;
            this.bitField0 = 32 | this.bitField0;
            this.fixed32Value = i3;
        }
        if ((i & 64) == 64) {
            int i4 = other.sint32Value;
            this.bitField0 = 64 | this.bitField0;
            this.sint32Value = i4;
        }
        if ((i & 128) == 128) {
            AnnotationMessage incoming = other.options;
            AnnotationMessage current;
            // Existing non-default options are merged field by field with the incoming ones;
            // otherwise the incoming options replace them.
            if ((this.bitField0 & 128) == 128 && (current = this.options) != AnnotationMessage.DEFAULT) {
                AnnotationMessageBuilder builder = new AnnotationMessageBuilder(0);
                builder.entries = Collections.emptyList();
                builder.mergeFromMessage(current);
                builder.mergeFromMessage(incoming);
                this.options = builder.buildPartial();
            } else {
                this.options = incoming;
            }
            this.bitField0 |= 128;
        }
        if (!other.values.isEmpty()) {
            // An empty builder list takes the other message's list by reference and clears the
            // owned bit. Otherwise the list is copied into an ArrayList once, marked as owned and
            // appended to, so [a] merged with [b, c] gives [a, b, c].
            if (this.values.isEmpty()) {
                this.values = other.values;
                this.bitField0 &= -257;
            } else {
                if ((this.bitField0 & 256) != 256) {
                    this.values = new ArrayList(this.values);
                    this.bitField0 |= 256;
                }
                this.values.addAll(other.values);
            }
        }
        int i5 = other.bitField0;
        // Message bits 256 and 512 (count and version) map back to builder bits 512 and 1024.
        if ((i5 & 256) == 256) {
            int i6 = other.count;
            this.bitField0 |= 512;
            this.count = i6;
        }
        if ((i5 & 512) == 512) {
            int i7 = other.version;
            this.bitField0 |= 1024;
            this.version = i7;
        }
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
