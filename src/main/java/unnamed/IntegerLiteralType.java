/*
 * Models an integer literal's type as a set of possible types, with no declaration, no type
 * parameters and no denotable form. Its supertypes come from a LazyValue whose thunk is given this
 * object, and toString prints the possible types.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class IntegerLiteralType implements TypeConstructorModel {
    public final Set possibleTypes;
    public final LazyValue supertypesLazy;

    @Override
    public final ClassifierModel getDeclarationDescriptor() {
        return null;
    }

    @Override
    public final Collection getSupertypes() {
        // The lazy value's result is cast to List, so whatever the thunk produces must be a List.
        return (List) this.supertypesLazy.getValue();
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final MemberScopeModel getMemberScope() {
        throw null;
    }

    @Override
    public final List getParameters() {
        return EmptyListHolder.INSTANCE;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IntegerLiteralType");
        sb.append("[");
        // Output has the form IntegerLiteralType[...], with the possible types joined by commas
        // inside the brackets.
        sb.append(CollectionJoiner.join(this.possibleTypes, ",", null, null, ApiConfig.JOIN_TRANSFORM, 30));
        sb.append("]");
        return sb.toString();
    }

    public IntegerLiteralType(Set possibleTypes) {
        HashedItemList emptyList = HashedItemList.EMPTY;
        // The built type is not kept.
        TypeBuilder.build(ErrorTypes.create(2, true, "unknown integer literal type"), emptyList, this, EmptyListHolder.INSTANCE, false);
        final int i = 7;
        // The thunk is handed this object, so the supertypes computation can read this instance's
        // state.
        this.supertypesLazy = new LazyValue(new ThunkFunction(i, this));
        this.possibleTypes = possibleTypes;
    }
}
