/*
 * Packs many small one-argument functions into one class, chosen by the integer kind: invoke
 * switches on kind and each branch casts the argument to the type it expects. Kinds 0 to 7 and 10
 * to 22 have their own branches, and every other kind falls to a final branch that treats the
 * argument as an ApiCall. The static fields are shared preset instances. That final branch and
 * kind 22 work together, since the final branch installs a kind-22 instance as the call's
 * callback.
 */
package unnamed;

import java.util.List;

/** The library kinds of ClassPredicate (the app's kinds 8 and 9 stand in ClassPredicateApp.kt). */
public final class ClassPredicate
extends AbstractFunction
implements OneArgFunction {
    public static final ClassPredicate SEMICOLON_JOINER;
    public static final ClassPredicate IS_BUILTIN_ALIAS;
    public static final ClassPredicate CALLABLE_TYPE;
    public static final ClassPredicate RETURN_TYPE;
    public static final ClassPredicate IS_INLINE_CLASS_TYPE;
    public static final ClassPredicate IS_FUNCTION_TYPE;
    public static final ClassPredicate ALWAYS_TRUE;
    public static final ClassPredicate ALWAYS_FALSE;
    public static final ClassPredicate CAST_TO_CALLABLE;
    public static final ClassPredicate IDENTITY;
    public static final ClassPredicate NON_INTERFACE;
    public static final ClassPredicate TYPE_PARAMETERS;
    public static final ClassPredicate NOT_CLASS_CONSTRUCTOR;
    public static final ClassPredicate TYPE_PARAMETER_LIST;
    public static final ClassPredicate IS_TYPE_ALIAS;
    public static final ClassPredicate IS_CLASS_OR_ALIAS;
    // selects the branch taken by invoke
    public final int kind;

    /**
     * Sets kind and passes 1 to the superclass; the second argument is ignored.
     */
    public ClassPredicate(int n, Object object) {
        super(1);
        this.kind = n;
    }

    /**
     * The first argument goes to the superclass and the second becomes kind; every preset below
     * passes 1 first.
     */
    public ClassPredicate(int n, int n2) {
        super(n);
        this.kind = n2;
    }

    static {
        // Only the kind number picks the branch, not the field name: for example CAST_TO_CALLABLE
        // has kind 10, which returns the size of an ItemGroup's items.
        CAST_TO_CALLABLE = new ClassPredicate(1, 10);
        IS_FUNCTION_TYPE = new ClassPredicate(1, 5);
        TYPE_PARAMETER_LIST = new ClassPredicate(1, 15);
        RETURN_TYPE = new ClassPredicate(1, 3);
        CALLABLE_TYPE = new ClassPredicate(1, 2);
        NOT_CLASS_CONSTRUCTOR = new ClassPredicate(1, 14);
        IS_CLASS_OR_ALIAS = new ClassPredicate(1, 17);
        IDENTITY = new ClassPredicate(1, 11);
        IS_TYPE_ALIAS = new ClassPredicate(1, 16);
        NON_INTERFACE = new ClassPredicate(1, 12);
        ALWAYS_TRUE = new ClassPredicate(1, 6);
        ALWAYS_FALSE = new ClassPredicate(1, 7);
        TYPE_PARAMETERS = new ClassPredicate(1, 13);
        SEMICOLON_JOINER = new ClassPredicate(1, 0);
        IS_BUILTIN_ALIAS = new ClassPredicate(1, 1);
        IS_INLINE_CLASS_TYPE = new ClassPredicate(1, 4);
    }

    // the getClass() calls below serve as null checks
    @Override
    public final Object invoke(Object object) {
        int kind = this.kind;
        Object none = null;
        UnitValue unit = UnitValue.INSTANCE;
        boolean result = false;
        switch (kind) {
            case 0: {
                String string = (String) object;
                string.getClass();
                // Strings of length 0 or 1 come back unchanged; longer ones go through
                // joinWithChar with ';'.
                return string.length() > 1 ? UtilsKt.joinWithChar(';', "", string) : string;
            }
            case 1: {
                Declaration declaration = ((TypeArgument) object).getTypeConstructor().getDeclaration();
                Boolean matches;
                // A type whose constructor has no declaration never matches.
                if (declaration == null) {
                    matches = Boolean.FALSE;
                } else {
                    DeclarationName name = declaration.getName();
                    QualifiedName target = BuiltinNames.MARKER_NAME;
                    // True only when both the short name and the full qualified name equal those
                    // of MARKER_NAME.
                    matches = NullSafeEquals.areEqual(name, target.shortName()) && NullSafeEquals.areEqual(DeclarationUtils.qualifiedNameOf(declaration), target) ? true : result;
                }
                return matches;
            }
            case 2: {
                Callable callable = (CallableMember) object;
                callable.getClass();
                ReceiverParameter receiver = callable.getReceiverParameter();
                // A callable with no receiver parameter fails here instead of returning null.
                receiver.getClass();
                return receiver.getType();
            }
            case 3: {
                Callable callable = (CallableMember) object;
                callable.getClass();
                TypeBase typeBase = callable.getReturnType();
                typeBase.getClass();
                return typeBase;
            }
            case 4: {
                TypeArgument type = (TypeArgument) object;
                type.getClass();
                return type instanceof InlineClassType;
            }
            case 5: {
                CallableMember member = (CallableMember) object;
                member.getClass();
                return CommonUtils.isTraversableType(DeclarationUtils.underlyingType(member));
            }
            case 6: {
                CallableMember member = (CallableMember) object;
                member.getClass();
                int ordinal = ErasedSignatures.ORDINAL;
                FunctionMember function = (FunctionMember) member;
                // True only for a candidate whose overridden declaration is found with an
                // OverridePredicate bound to this same function.
                return MemberChecks.isCandidate(function) && DeclarationUtils.findOverridden(function, new OverridePredicate(6, function)) != null ? true : result;
            }
            case 7: {
                CallableMember member = (CallableMember) object;
                member.getClass();
                // False for non-candidates, for names outside SignatureTables.NAMES, when no
                // overridden member is found, or when its signature cannot be computed; otherwise
                // true.
                if (MemberChecks.isCandidate(member)) {
                    int ordinal = RenamedSignatures.ORDINAL;
                    if (SignatureTables.NAMES.contains(member.getName())) {
                        CallableMember overridden = DeclarationUtils.findOverridden(member, Matchers.OVERRIDE_MATCHER);
                        if (overridden != null) {
                            String signature = SignatureUtils.computeSignature(overridden);
                            if (signature != null) {
                                if (!SignatureTables.EXCLUDED.contains(signature)) {
                                    SignatureEntry entry = (SignatureEntry) MapLookups.getValue(SignatureTables.BY_SIGNATURE, signature);
                                }
                                result = true;
                            }
                        }
                    }
                }
                return result;
            }
            case 10: {
                ItemGroup group = (ItemGroup) object;
                group.getClass();
                // Returns the count boxed as an Integer, not a Boolean.
                return group.items.size();
            }
            case 11: {
                Callable callable = (Callable) object;
                callable.getClass();
                return callable;
            }
            case 12: {
                FunctionMember function = (FunctionMember) object;
                function.getClass();
                return function;
            }
            case 13: {
                ScheduledTask task = (ScheduledTask) object;
                task.getClass();
                return task;
            }
            case 14: {
                Declaration declaration = (Declaration) object;
                declaration.getClass();
                // True for every declaration except a PendingTask.
                return !(declaration instanceof PendingTask);
            }
            case 15: {
                Declaration declaration = (Declaration) object;
                declaration.getClass();
                List typeParameters = ((Callable) declaration).getTypeParameters();
                typeParameters.getClass();
                // Wraps the type parameter list in a ListWrapper of kind 1; the cast throws if the
                // declaration is not a Callable.
                return new ListWrapper(1, typeParameters);
            }
            case 16: {
                TypeBase type = (TypeArgument) object;
                type.getClass();
                Classifier classifier = type.getTypeConstructor().getDeclaration();
                // True only when the declaration is a NestedClassifier whose container is a
                // PlainTask.
                return classifier != null && classifier instanceof NestedClassifier && ((NestedClassifier) classifier).getContainer() instanceof PlainTask ? true : result;
            }
            case 17: {
                TypeBase type = (TypeArgument) object;
                type.getClass();
                Classifier classifier = type.getTypeConstructor().getDeclaration();
                // Unlike kind 16, this accepts a PlainTask itself or any NestedClassifier,
                // whatever its container.
                return classifier != null && (classifier instanceof PlainTask || classifier instanceof NestedClassifier) ? true : result;
            }
            case 18: {
                ((TypeNode) object).getClass();
                // Only checks that the node is non-null; the result is always null.
                return null;
            }
            case 19: {
                ((ConfigScope) object).getClass();
                return ValueConstants.DEFAULT;
            }
            case 20: {
                CallableMember member = (CallableMember) object;
                // Only members whose getKind() is 1 are checked, and their container must be a
                // KeyedEntry or the cast throws.
                if (member.getKind() == 1) {
                    Declaration container = member.getContainer();
                    container.getClass();
                    KeyedEntry entry = (KeyedEntry) container;
                    String prefix = BuiltinNames.PREFIX;
                    UnsafeQualifiedName name = NameUtils.qualifiedNameOf(entry);
                    // True when the container's qualified name is a key of MAPPED_CLASSES.
                    if (BuiltinNames.MAPPED_CLASSES.containsKey(name)) {
                        result = true;
                    }
                }
                return result;
            }
            case 21: {
                SignatureBuilder builder = (SignatureBuilder) object;
                builder.getClass();
                String name = "java/util/".concat("Spliterator");
                JvmTypeRef[] types = new JvmTypeRef[2];
                // Both slots of the two-element array hold DEFAULT_TYPE.
                types[1] = types[0] = JvmTypes.DEFAULT_TYPE;
                // Registers java/util/Spliterator with the builder and returns Unit.
                builder.register(name, types);
                return unit;
            }
            case 22: {
                ArgumentInfo info = (ArgumentInfo) object;
                info.getClass();
                ParameterSource target = info.target;
                Void parameters = (Void) (target != null ? target.getParameters() : none);
                // Returns Unit whether or not target is null.
                return unit;
            }
        }
        // Every kind without its own case, including 8 and 9, ends here, so the argument must be
        // an ApiCall.
        ApiCall call = (ApiCall) object;
        call.getClass();
        // Installs a fresh kind-22 instance as the callback, so each call through this branch
        // allocates one.
        call.callback = new ClassPredicate(1, 22);
        return unit;
    }
}
