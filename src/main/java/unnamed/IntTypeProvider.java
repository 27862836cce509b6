/*
 * Returns the built-in INT type from the given module; a null module or built-ins throws
 * NullPointerException.
 */
package unnamed;

public final class IntTypeProvider extends TypeProviderBase {
   public IntTypeProvider(int value) {
      super(value);
   }

   @Override
   public final TypeBase getDefaultType(TypeModule module) {
      module.getClass();

      BuiltInTypes builtIns = module.getBuiltIns();
      builtIns.getClass();

      return builtIns.getPrimitiveType(PrimitiveKind.INT);
   }
}
