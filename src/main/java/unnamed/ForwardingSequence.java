/*
 * Forwards window and period queries to another SubstitutionBase, with behavior picked by a
 * variant fixed at construction. Variant 0 forwards canRewind to the delegate, always reports
 * canSeek as true, and wraps each non-null window with the type's declaring type parameter. Other
 * variants fall back to the base class for canRewind and canSeek and return the delegate's window
 * unchanged. getPeriod, isNewWindow and getWindowAt behave the same for every variant.
 */
package unnamed;

public final class ForwardingSequence extends SubstitutionBase {
    public final int variant;
    public final SubstitutionBase delegate;

    public ForwardingSequence(SubstitutionBase delegate, int i) {
        this.variant = i;
        this.delegate = delegate;
    }

    @Override
    public boolean canRewind() {
        switch (this.variant) {
            case 0:
                return this.delegate.canRewind();
            default:
                return super.canRewind();
        }
    }

    @Override
    public boolean canSeek() {
        switch (this.variant) {
            case 0:
                return true;
            default:
                return super.canSeek();
        }
    }

    @Override
    public final AnnotationSet getPeriod(AnnotationSet annotations) {
        switch (this.variant) {
            case 0:
                // Null annotations throw NullPointerException here, before the delegate is called.
                annotations.getClass();
                return this.delegate.getPeriod(annotations);
            default:
                annotations.getClass();
                return this.delegate.getPeriod(annotations);
        }
    }

    @Override
    public final TypeArgument getWindow(TypeBase typeBase) {
        switch (this.variant) {
            case 0:
                TypeArgument argument = this.delegate.getWindow(typeBase);
                // A null from the delegate is returned as it is, without looking at the type's
                // declaration.
                if (argument == null) {
                    return null;
                }
                ClassifierInfo classifier = typeBase.getTypeConstructor().getDeclaration();
                // The declaration is passed on only when it is a TypeParameterInfo; any other
                // classifier is passed as null.
                return IntegerDialog.wrapArgument(argument, classifier instanceof TypeParameterInfo ? (TypeParameterInfo) classifier : null);
            default:
                return this.delegate.getWindow(typeBase);
        }
    }

    @Override
    public final boolean isNewWindow() {
        switch (this.variant) {
            case 0:
                return this.delegate.isNewWindow();
            default:
                return this.delegate.isNewWindow();
        }
    }

    @Override
    public final TypeBase getWindowAt(int i, TypeBase typeBase) {
        switch (this.variant) {
            case 0:
                // A null typeBase throws NullPointerException here.
                typeBase.getClass();
                if (i == 0) {
                    throw null;
                }
                return this.delegate.getWindowAt(i, typeBase);
            default:
                typeBase.getClass();
                if (i == 0) {
                    throw null;
                }
                return this.delegate.getWindowAt(i, typeBase);
        }
    }
}
