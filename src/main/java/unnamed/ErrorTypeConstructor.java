/*
 * Represents an error type whose message is built once, in the constructor, from the kind's format
 * string and the given parameters. Every type query returns a fixed empty or placeholder answer,
 * so the type has no supertypes, parameters or members and is never denotable.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ErrorTypeConstructor implements KotlinType {
    public final String message;
    public final ErrorTypeKind presentation;
    public final String[] formatParams;

    public ErrorTypeConstructor(ErrorTypeKind presentation, String... formatParams) {
        Object[] copyOfFormatParams;
        this.presentation = presentation;
        // Keeps the caller's own array, not the copy used for formatting, so later changes to that
        // array show here but not in message.
        this.formatParams = formatParams;
        copyOfFormatParams = Arrays.copyOf(formatParams, formatParams.length);
        // Formats messageFormat with the parameters, then wraps the result. For example, a format
        // of "Unresolved %s" with "Foo" gives "[Error type: Unresolved Foo]". A missing argument
        // for a specifier makes String.format throw here, and extra arguments are ignored.
        this.message = String.format("[Error type: %s]", new Object[]{String.format(presentation.messageFormat, Arrays.copyOf(copyOfFormatParams, copyOfFormatParams.length))});
    }

    @Override
    public ClassifierDescriptor getDeclarationDescriptor() {
        return ErrorClassDescriptor.errorClass;
    }

    @Override
    public Collection getSupertypes() {
        return EmptyList.INSTANCE;
    }

    @Override
    public boolean isDenotable() {
        return false;
    }

    @Override
    public List getParameters() {
        return EmptyList.INSTANCE;
    }

    @Override
    public MemberScope getMemberScope() {
        return DefaultMemberScope.INSTANCE;
    }

    @Override
    public String toString() {
        return this.message;
    }
}
