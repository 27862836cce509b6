/*
 * Protocol-buffer message with an int32 number (field 1), an int32 index (field 2), a
 * VisibilityLevel enum (field 3) and any unknown fields read with it. bitField0 records which of
 * the three were present, using bits 1, 2 and 4. The parsing constructor sets those bits, and
 * getSerializedSize and writeTo emit only the fields whose bits are set. Validity and size are
 * cached in the memoized fields, with -1 meaning not yet computed.
 */
package unnamed;

import java.io.IOException;

public final class ProtoDeclaration extends BaseMessage {
    public static final ProtoParser PARSER = new ProtoParser(19);
    /**
     * Shared empty message; the static block gives it the same defaults the parser starts from.
     */
    public static final ProtoDeclaration DEFAULT_INSTANCE = new ProtoDeclaration();
    /**
     * -1 means not yet checked, 1 means valid, 0 means invalid.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs; after that it holds the cached byte count.
     */
    public int memoizedSerializedSize;
    public final UnknownFields unknownFields;
    /**
     * Bit 1 marks number, bit 2 marks index and bit 4 marks visibility as present.
     */
    public int bitField0;
    public int number;
    public int index;
    public VisibilityLevel visibility;

    @Override
    public final boolean isInitialized() {
        byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // Valid only when index was present; number and visibility may be absent.
        if ((this.bitField0 & 2) == 2) {
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public final int getSerializedSize() {
        int iComputeInt32Size;
        int iComputeEnumSize;
        int cachedSize = this.memoizedSerializedSize;
        if (cachedSize != -1) {
            return cachedSize;
        }
        if ((this.bitField0 & 1) == 1) {
            // Worked example: number 5 costs 2 bytes (tag and value), while number -1 costs 11,
            // because a negative int32 is written as a 10-byte varint.
            iComputeInt32Size = CodedOutput.computeInt32Size(1, this.number);
        } else {
            iComputeInt32Size = 0;
        }
        if ((this.bitField0 & 2) == 2) {
            iComputeInt32Size += CodedOutput.computeInt32Size(2, this.index);
        }
        if ((this.bitField0 & 4) == 4) {
            // The enum is sized by its wire number, for example 2 for LOCAL.
            iComputeEnumSize = iComputeInt32Size + CodedOutput.computeEnumSize(3, this.visibility.number);
        } else {
            iComputeEnumSize = iComputeInt32Size;
        }
        // Unknown fields are counted as well, so they round-trip at their original size.
        int size = this.unknownFields.size() + iComputeEnumSize;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        ProtoDeclarationBuilder protoDeclarationBuilder = new ProtoDeclarationBuilder();
        // Gives the builder the same number and visibility defaults the parser uses.
        protoDeclarationBuilder.number = -1;
        protoDeclarationBuilder.visibility = VisibilityLevel.PACKAGE;
        return protoDeclarationBuilder;
    }

    @Override
    public final MessageBuilder toBuilder() {
        ProtoDeclarationBuilder protoDeclarationBuilder = new ProtoDeclarationBuilder();
        protoDeclarationBuilder.number = -1;
        protoDeclarationBuilder.visibility = VisibilityLevel.PACKAGE;
        // Starts from the defaults and then merges this message's values over them.
        protoDeclarationBuilder.mergeFrom(this);
        return protoDeclarationBuilder;
    }

    @Override
    public final void writeTo(CodedOutput codedOutput) {
        // Fills the size cache before any bytes are written.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            codedOutput.writeInt32(1, this.number);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutput.writeInt32(2, this.index);
        }
        if ((this.bitField0 & 4) == 4) {
            codedOutput.writeEnum(3, this.visibility.number);
        }
        // Unknown fields are written after the known ones.
        codedOutput.writeUnknownFields(this.unknownFields);
    }

    public ProtoDeclaration() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFields.EMPTY;
    }

    public ProtoDeclaration(ProtoDeclarationBuilder protoDeclarationBuilder) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = protoDeclarationBuilder.unknownFields;
    }

    public ProtoDeclaration(InputReader inputReader) {
        try {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            // Parser defaults, used for any field the input does not contain; their bits stay
            // clear.
            this.number = -1;
            this.index = 0;
            this.visibility = VisibilityLevel.PACKAGE;
            UnknownFieldsBuilder unknownFieldsBuilder = new UnknownFieldsBuilder();
            // Copies every skipped or unrecognized field into unknownFieldsBuilder, so it can be
            // kept on the message.
            CodedOutput outputWriterNewInstance = CodedOutput.newInstance(unknownFieldsBuilder, 1);
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int iReadTag = inputReader.readTag();
                        // A tag of 0 means the input has ended.
                        if (iReadTag == 0) {
                            done = true;
                        } else if (iReadTag == 8) {
                            this.bitField0 |= 1;
                            this.number = inputReader.readInt32();
                        } else if (iReadTag == 16) {
                            this.bitField0 |= 2;
                            this.index = inputReader.readInt32();
                        } else if (iReadTag != 24) {
                            // skipField returns false at an end-group tag, which ends this
                            // message.
                            if (!inputReader.skipField(iReadTag, outputWriterNewInstance)) {
                                done = true;
                            }
                        } else {
                            int iReadInt32 = inputReader.readInt32();
                            VisibilityLevel visibilityLevel = null;
                            // Maps wire values 0, 1 and 2 to CLASS, PACKAGE and LOCAL.
                            switch (iReadInt32) {
                                case 0:
                                    visibilityLevel = VisibilityLevel.CLASS;
                                    break;
                                case 1:
                                    visibilityLevel = VisibilityLevel.PACKAGE;
                                    break;
                                case 2:
                                    visibilityLevel = VisibilityLevel.LOCAL;
                                    break;
                            }
                            if (visibilityLevel == null) {
                                // Unknown enum values are kept as unknown fields
                                outputWriterNewInstance.writeRawVarint32(iReadTag);
                                outputWriterNewInstance.writeRawVarint32(iReadInt32);
                            } else {
                                this.bitField0 |= 4;
                                this.visibility = visibilityLevel;
                            }
                        }
                    } catch (InvalidMessageException e) {
                        // Attaches the partly parsed message so callers can inspect what was read.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        // Wraps I/O failures as invalid-message errors that carry the partial
                        // message.
                        InvalidMessageException invalidMessageException = new InvalidMessageException(e.getMessage());
                        invalidMessageException.unfinishedMessage = this;
                        throw invalidMessageException;
                    }
                } catch (Throwable throwable) {
                    try {
                        // On failure, the unknown fields read so far are still flushed and stored
                        // before the error is rethrown.
                        outputWriterNewInstance.flush();
                    } catch (IOException unused) {
                    } finally {
                        this.unknownFields = unknownFieldsBuilder.build();
                    }
                    throw throwable;
                }
            }
            try {
                outputWriterNewInstance.flush();
            } catch (IOException unused) {
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
            }
        } catch (Throwable throwable) {
            // Rethrows any throwable, checked or not, without declaring it.
            throw sneakyThrow(throwable);
        }
    }

    static {
        // With bitField0 left at 0, the default instance reports isInitialized false.
        DEFAULT_INSTANCE.number = -1;
        DEFAULT_INSTANCE.index = 0;
        DEFAULT_INSTANCE.visibility = VisibilityLevel.PACKAGE;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
