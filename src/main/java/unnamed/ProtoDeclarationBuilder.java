/*
 * Mutable builder for ProtoDeclaration messages holding a number, an index and a visibility, with
 * bitField0 bits 0x1, 0x2 and 0x4 marking which of them were set. buildPartial copies the values
 * and presence bits into a new message, and build adds an initialization check on top. The
 * mergeFrom overloads either parse from coded input or copy only the fields another message marks
 * as present.
 */
package unnamed;

public final class ProtoDeclarationBuilder
    extends MessageBuilder
    implements ProtoDeclarationOrBuilder {
  public int bitField0;
  public int number;
  public int index;
  public VisibilityLevel visibility;

  @Override
  public ProtoMessageBase build() {
    ProtoDeclaration result = buildPartial();
    // A message that fails isInitialized throws IncompleteMessageException instead of being
    // returned.
    if (!result.isInitialized()) {
      throw new IncompleteMessageException();
    }
    return result;
  }

  @Override
  public Object clone() {
    ProtoDeclarationBuilder builder = new ProtoDeclarationBuilder();
    // The fresh builder starts with number -1 and PACKAGE visibility; merging the partial result
    // then overwrites only the fields whose bits are set.
    builder.number = -1;
    builder.visibility = VisibilityLevel.PACKAGE;
    builder.mergeFrom(buildPartial());
    return builder;
  }

  @Override
  public MessageBuilder mergeFrom(CodedInput input, ExtensionLookup registry)
      throws InvalidProtoException {
    ProtoDeclaration parsedMessage = null;

    try {
      parsedMessage = new ProtoDeclaration(input);
    } catch (InvalidProtoException ex) {
      // On a parse error, the finally block still merges the partly read message before the
      // exception propagates, so fields read before the error are kept.
      parsedMessage = (ProtoDeclaration) ex.unfinishedMessage;
      throw ex;
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }

    return this;
  }

  @Override
  public MessageBuilder mergeFrom(ProtoMessage other) {
    // Casts, so merging a message of any other type throws ClassCastException.
    mergeFrom((ProtoDeclaration) other);
    return this;
  }

  public ProtoDeclaration buildPartial() {
    ProtoDeclaration result = new ProtoDeclaration(this);
    int from_bitField0 = bitField0;
    int to_bitField0 = 0;
    if (((from_bitField0 & 0x00000001) == 0x00000001)) {
      to_bitField0 |= 0x00000001;
    }
    // Values are copied whether or not their bit is set; only the presence bits decide which
    // fields count as set in the result.
    result.number = number;
    if (((from_bitField0 & 0x00000002) == 0x00000002)) {
      to_bitField0 |= 0x00000002;
    }
    result.index = index;
    if (((from_bitField0 & 0x00000004) == 0x00000004)) {
      to_bitField0 |= 0x00000004;
    }
    result.visibility = visibility;
    result.bitField0 = to_bitField0;
    return result;
  }

  public void mergeFrom(ProtoDeclaration other) {
    // Merging the shared default instance changes nothing, including unknown fields.
    if (other == ProtoDeclaration.DEFAULT_INSTANCE) return;
    int other_bitField0 = other.bitField0;
    if (((other_bitField0 & 0x00000001) == 0x00000001)) {
      this.bitField0 |= 0x00000001;
      number = other.number;
    }
    if (((other_bitField0 & 0x00000002) == 0x00000002)) {
      this.bitField0 |= 0x00000002;
      index = other.index;
    }
    if (((other_bitField0 & 0x00000004) == 0x00000004)) {
      VisibilityLevel value = other.visibility;
      // A null visibility marked as present throws before any bit or field of this builder
      // changes.
      if (value == null) {
        throw new NullPointerException();
      }
      this.bitField0 |= 0x00000004;
      visibility = value;
    }
    this.unknownFields = this.unknownFields.merge(other.unknownFields);
  }

}
