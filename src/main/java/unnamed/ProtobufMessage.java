/*
 * A protocol buffer message with two fields, an int32 value (field 1) and a nested Details message
 * (field 2), whose presence is tracked by bits 1 and 2 of bitField0. The parsing constructor reads
 * tags until the end of input and keeps unknown fields as raw bytes. isInitialized and
 * getSerializedSize cache their answers in the memoized fields. writeTo emits the present fields
 * in field order, followed by the unknown bytes.
 */
package unnamed;

import java.io.IOException;

public final class ProtobufMessage extends ProtoMessageBase {
    public static final MessageParser PARSER = new MessageParser(6);
    public static final ProtobufMessage DEFAULT_INSTANCE = new ProtobufMessage();
    public int bitField0;
    public Details details;
    /**
     * -1 means not yet checked, 0 not initialized, 1 initialized.
     */
    public byte memoizedIsInitialized;
    /**
     * Stays -1 until getSerializedSize first computes the size.
     */
    public int memoizedSerializedSize;
    public final ByteSequence unknownFields;
    public int value;

    static {
        // The default instance starts with value 0 and the default Details, with no presence bits
        // set.
        ProtobufMessage protobufMessage = DEFAULT_INSTANCE;
        protobufMessage.value = 0;
        protobufMessage.details = Details.DEFAULT_INSTANCE;
    }

    public ProtobufMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteSequence.EMPTY;
    }

    public ProtobufMessage(ProtoBuilder builder) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    public ProtobufMessage(ProtoInput protoInput, ExtensionLookup extensionRegistry) {
        try {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.value = 0;
            this.details = Details.DEFAULT_INSTANCE;
            ByteOutput output = new ByteOutput();
            ProtoOutput codedOutput = ProtoOutput.newInstance(output, 1);
            boolean done = false;
            try {
                while (!done) {
                    int readTag = protoInput.readTag();
                    if (readTag != 0) {
                        // Tag 8 is field 1 with varint wire type ((1 << 3) | 0), and tag 18 is
                        // field 2 with length-delimited wire type ((2 << 3) | 2); tag 0 marks the
                        // end of input.
                        if (readTag == 8) {
                            this.bitField0 |= 1;
                            this.value = protoInput.readInt32();
                            continue;
                        }
                        if (readTag == 18) {
                            MessageBuilder2 messageBuilder2 = null;
                            // When field 2 appears more than once, the earlier value is merged
                            // with the newly read one rather than replaced.
                            if ((this.bitField0 & 2) == 2) {
                                Details details = this.details;
                                messageBuilder2 = MessageBuilder2.create();
                                messageBuilder2.mergeFrom(details);
                            }
                            Details details2 = (Details) protoInput.readMessage(Details.PARSER, extensionRegistry);
                            this.details = details2;
                            if (messageBuilder2 != null) {
                                messageBuilder2.mergeFrom(details2);
                                this.details = messageBuilder2.buildPartial();
                            }
                            this.bitField0 |= 2;
                            continue;
                        }
                        // Unrecognized fields are copied into codedOutput; if skipField returns
                        // false, parsing stops.
                        if (protoInput.skipField(readTag, codedOutput)) {
                            continue;
                        }
                    }
                    done = true;
                }
            } catch (InvalidProtocolException e) {
                // A failure carries this partly parsed message, so the fields read so far stay
                // reachable from the exception.
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e2) {
                InvalidProtocolException invalidProtocolException = new InvalidProtocolException(e2.getMessage());
                invalidProtocolException.unfinishedMessage = this;
                throw invalidProtocolException;
            } finally {
                try {
                    codedOutput.flush();
                } catch (IOException unused) {
                } finally {
                    // Assigned in the finally so that unknownFields is set even when parsing
                    // throws.
                    this.unknownFields = output.build();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Both fields are treated as required: the message counts as initialized only when fields
        // 1 and 2 are present and the nested Details is itself initialized.
        if ((this.bitField0 & 1) == 1) {
            if ((2 & this.bitField0) == 2) {
                if (this.details.isInitialized()) {
                    this.memoizedIsInitialized = (byte) 1;
                    return true;
                }
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public final int getSerializedSize() {
        int computeMessageSize;
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField0 & 1) == 1) {
            i2 = ProtoOutput.computeInt32Size(1, this.value);
        }
        if ((this.bitField0 & 2) == 2) {
            computeMessageSize = i2 + ProtoOutput.computeMessageSize(2, this.details);
        } else {
            computeMessageSize = i2;
        }
        // Example: with only field 1 set to 150, the size is 1 tag byte plus 2 varint bytes, so 3,
        // plus the size of the unknown bytes.
        int size = this.unknownFields.size() + computeMessageSize;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final MessageBuilderBase newBuilderForType() {
        // A fresh builder starts with the default Details; toBuilder then copies this message's
        // fields into it.
        ProtoBuilder protoBuilder = new ProtoBuilder(2);
        protoBuilder.details = Details.DEFAULT_INSTANCE;
        return protoBuilder;
    }

    @Override
    public final MessageBuilderBase toBuilder() {
        ProtoBuilder protoBuilder = new ProtoBuilder(2);
        protoBuilder.details = Details.DEFAULT_INSTANCE;
        protoBuilder.mergeFrom(this);
        return protoBuilder;
    }

    @Override
    public final void writeTo(ProtoOutput protoOutput) {
        // Called first so the size is memoized before writing.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            protoOutput.writeInt32(1, this.value);
        }
        if ((this.bitField0 & 2) == 2) {
            protoOutput.writeMessage(2, this.details);
        }
        protoOutput.writeUnknownFields(this.unknownFields);
    }

    // Rethrows a checked exception without declaring it on the constructor.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
