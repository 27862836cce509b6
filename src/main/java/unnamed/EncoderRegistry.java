/*
 * Builds, when the class loads, a fixed registry that maps three classes to encoder singletons,
 * with an empty value-encoder map.
 */
package unnamed;

import java.util.HashMap;

public abstract class EncoderRegistry {

	public static final IntegerTypeSet REGISTRY;

	static {
		HashMap objectEncoders = new HashMap<>();
		HashMap valueEncoders = new HashMap<>();
		objectEncoders.put(EncoderRegistry.class, ThrowingMessagingEncoder.INSTANCE);
		// Each put is paired with removing the same class from the value map, so no class sits in
		// both maps.
		valueEncoders.remove(EncoderRegistry.class);
		objectEncoders.put(ServiceHolder.class, MessagingClientEventEncoder.INSTANCE);
		valueEncoders.remove(ServiceHolder.class);
		objectEncoders.put(EventHolder.class, EventEncoder.INSTANCE);
		valueEncoders.remove(EventHolder.class);
		// Both maps are copied into new HashMaps before the registry receives them.
		REGISTRY = new IntegerTypeSet(0, new HashMap(objectEncoders), new HashMap(valueEncoders));
	}

}
