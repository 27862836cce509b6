/*
 * Holds one shared ClassIdentifier built from the name java.lang.Class.
 */
package unnamed;

public abstract class ClassTypes {
    public static final ClassIdentifier classType = new ClassIdentifier("java.lang.Class");
}
