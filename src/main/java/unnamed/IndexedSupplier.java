package unnamed;

import kotlin.jvm.functions.Function0;

/** A supplier whose kind picks the value it gives for its target. */
public final class IndexedSupplier implements Function0<Object> {
    public final int kind;
    public final Object target;

    public IndexedSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 19:
                // OcrActivity's settings (Token, Base_URL), read lazily.
                return OcrSdkPreferences.getPreferences();
        }
        return null;
    }
}
