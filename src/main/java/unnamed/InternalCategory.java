/*
 * A Visibility subclass with one shared instance, named internal, whose flag is false.
 */
package unnamed;

public final class InternalCategory extends Visibility {
    public static final InternalCategory INTERNAL = new InternalCategory("internal", false);

    public InternalCategory(String str, boolean z) {
        super(str, z);
    }
}
