/*
 * Static queries about inline value classes on descriptors. They check whether a declaration or a
 * type's classifier has an InlineClassRepresentation, whether a variable is the underlying
 * property of its containing inline class, and what the underlying type is. Each query starts by
 * narrowing to KeyedEntry with instanceof and falls back to false or null when the object is not
 * one. Loading the class also runs a lookup for the kotlin.jvm.JvmInline class identifier.
 */
package unnamed;

public abstract class InlineClassUtilsKt {
    public static final int PLACEHOLDER;

    static {
        PLACEHOLDER = 0;
        ClassLookup.of(new ClassIdentifier("kotlin.jvm.JvmInline"));
    }

    /**
     * Returns true only for a KeyedEntry whose value-class representation is inline; every other
     * task, null included, gives false.
     */
    public static final boolean isUnderlyingProperty(Task task) {
        KeyedEntry keyedEntry = task instanceof KeyedEntry ? (KeyedEntry) task : null;
        if (keyedEntry != null) {
            return keyedEntry.getValueClassRepresentation() instanceof InlineClassRepresentation;
        }
        return false;
    }

    /**
     * A type with no classifier is never treated as inline.
     */
    public static final boolean isInlineClassType(TypeBase typeBase) {
        ClassifierDescriptor classifier = typeBase.getTypeConstructor().getClassifier();
        if (classifier != null) {
            return isUnderlyingProperty(classifier);
        }
        return false;
    }

    /**
     * Extension properties are never underlying properties. Otherwise the underlying property name
     * of the containing inline class is compared with the variable's name.
     */
    public static final boolean isUnderlyingParameter(VariableDescriptor variable) {
        if (variable.getExtensionReceiver() != null) {
            return false;
        }
        Task container = variable.getContainingDeclaration();
        // taskName stays null when the container is not a KeyedEntry or its representation is not
        // inline.
        TaskName taskName = null;
        KeyedEntry keyedEntry = container instanceof KeyedEntry ? (KeyedEntry) container : null;
        if (keyedEntry != null) {
            // Reading the field forces initialization of its class
            int marker = DescriptorSupport.INIT_MARKER;
            ValueClassRepresentation representation = keyedEntry.getValueClassRepresentation();
            InlineClassRepresentation inlineClassRepresentation;
            if (representation instanceof InlineClassRepresentation) {
                inlineClassRepresentation = (InlineClassRepresentation) representation;
            } else {
                inlineClassRepresentation = null;
            }
            if (inlineClassRepresentation != null) {
                taskName = inlineClassRepresentation.underlyingPropertyName;
            }
        }
        // The result comes from NullSafeEquals.areEqual on the underlying property name and the
        // variable's name.
        if (!NullSafeEquals.areEqual(taskName, variable.getName())) {
            return false;
        }
        return true;
    }

    /**
     * Returns null when the classifier is not a KeyedEntry or has no inline representation.
     */
    public static final BoundType getUnderlyingType(TypeBase typeBase) {
        ClassifierDescriptor classifier = typeBase.getTypeConstructor().getClassifier();
        KeyedEntry keyedEntry;
        if (classifier instanceof KeyedEntry) {
            keyedEntry = (KeyedEntry) classifier;
        } else {
            keyedEntry = null;
        }
        if (keyedEntry != null) {
            // Reading the field forces initialization of its class
            int marker = DescriptorSupport.INIT_MARKER;
            ValueClassRepresentation representation = keyedEntry.getValueClassRepresentation();
            InlineClassRepresentation inlineClassRepresentation;
            if (representation instanceof InlineClassRepresentation) {
                inlineClassRepresentation = (InlineClassRepresentation) representation;
            } else {
                inlineClassRepresentation = null;
            }
            if (inlineClassRepresentation != null) {
                // The cast to BoundType throws ClassCastException if the stored underlying type is
                // of another kind.
                return (BoundType) inlineClassRepresentation.underlyingType;
            }
        }
        return null;
    }
}
