/*
 * Singleton visibility that ranks itself against other ob6 values, renders as protected with a
 * marker comment, and maps to hb6.c through c().
 */
package unnamed;

public final class ProtectedAndPackageVisibility extends ob6 {
   public static final ProtectedAndPackageVisibility INSTANCE = new ProtectedAndPackageVisibility("protected_and_package", true);

   /**
    * Result is 0 for itself, null for cb6.c, 1 for fb6.c or gb6.c, and -1 for any other value.
    */
   @Override
   public final Integer a(ob6 visibility) {
      if (visibility == this) {
         return 0;
      }
      if (visibility == cb6.c) {
         return null;
      }
      hh3 ordering = kb6.a;
      return visibility != fb6.c && visibility != gb6.c ? -1 : 1;
   }

   @Override
   public final String b() {
      return "protected/*protected and package*/";
   }

   @Override
   public final ob6 c() {
      return hb6.c;
   }

   public ProtectedAndPackageVisibility(String name, boolean isPublicAPI) {
      super(name, isPublicAPI);
   }
}
