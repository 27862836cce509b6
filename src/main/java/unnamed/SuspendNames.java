/*
 * Holds the qualified name kotlin.suspend. When the class loads, it also builds a ClassReference
 * for suspend in the builtins package without keeping it in a field.
 */
package unnamed;

public abstract class SuspendNames {
    public static final ClassIdentifier suspendFqName = new ClassIdentifier("kotlin.suspend");

    static {
        new ClassReference(BuiltinPackages.builtinsPackage, SimpleName.identifier("suspend"));
    }
}
