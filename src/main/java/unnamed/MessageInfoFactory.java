/*
 * Resolves schema info for message classes, chosen by kind. The shared INSTANCE, kind 0, supports
 * subclasses of GeneratedMessageBase and gets their info from the default instance through
 * dynamicMethod(3). Any other kind supports no type and throws if resolve is called.
 */
package unnamed;

public final class MessageInfoFactory implements TypeRegistry
{
	public static final MessageInfoFactory INSTANCE = new MessageInfoFactory(0);
	public final int kind;

	public MessageInfoFactory(int kind)
	{
		this.kind = kind;
	}

	@Override
	public final boolean supports(Class messageType)
	{
		switch (kind)
		{
		case 0:
			return GeneratedMessageBase.class.isAssignableFrom(messageType);
		default:
			return false;
		}
	}

	@Override
	public final MessageSchemaInfo resolve(Class messageType)
	{
		switch (kind)
		{
		case 0:
			MessageSchemaInfo messageInfo = null;
			// Unsupported types go to Errors.fail instead of returning info.
			if (GeneratedMessageBase.class.isAssignableFrom(messageType))
			{
				try
				{
					Class generatedMessageType = messageType.asSubclass(GeneratedMessageBase.class);
					messageInfo = (MessageSchemaInfo) GeneratedMessageBase.getDefaultInstance(generatedMessageType).dynamicMethod(3);
				}
				catch (Exception e)
				{
					// Any exception while getting the default instance or calling dynamicMethod is
					// rethrown as a runtime error that names the class and keeps the cause.
					ErrorThrower.throwRuntimeWithCause(
							"Unable to get message info for ".concat(messageType.getName()),
							e);
				}
			}
			else
			{
				Errors.fail("Unsupported message type: ".concat(messageType.getName()));
			}
			return messageInfo;
		default:
			throw new IllegalStateException("This should never be called.");
		}
	}
}
