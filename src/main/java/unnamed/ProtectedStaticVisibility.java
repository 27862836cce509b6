/*
 * Shared visibility value named protected_static that displays as protected with a protected
 * static marker and falls back to ProtectedVisibility.INSTANCE.
 */
package unnamed;

public final class ProtectedStaticVisibility extends MemberVisibility {

    public static final ProtectedStaticVisibility PROTECTED_STATIC;

    static {
        ProtectedStaticVisibility protectedStaticVisibility =
                new ProtectedStaticVisibility("protected_static", true);
        PROTECTED_STATIC = protectedStaticVisibility;
    }

    public ProtectedStaticVisibility(String s, boolean z) {
        super(s, z);
    }

    @Override
    public final String getDisplayName() {
        return "protected/*protected static*/";
    }

    @Override
    public final MemberVisibility getFallback() {
        return ProtectedVisibility.INSTANCE;
    }
}
