/*
 * Exposes the shared ModelSerializer instance as its serializer.
 */
package unnamed;

public final class SerializerAccess {

   public final SerializerBase serializer() {
      return ModelSerializer.INSTANCE;
   }
}
