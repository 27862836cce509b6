/*
 * Script function whose result ignores its arguments and scope and depends only on type.
 */
package unnamed;

import java.util.List;

public final class ScriptFunction extends ScriptObject {

    public final int type;

    public ScriptFunction(final String name, final int type) {
        super(name);
        this.type = type;
    }

    @Override
    public final ScriptValue invoke(final ScriptScope engineContext, final List context) {
        // Type 0 and any unknown type give EMPTY, types 1 and 2 return this function, and type 3
        // gives the number 0.0.
        return switch (this.type) {
            case 0 ->
                    InterpreterValue.EMPTY;
            case 2 ->
                    this;
            case 1 ->
                    this;
            case 3 ->
                    new NumberValue(0.0);
            default ->

                InterpreterValue.EMPTY;

        };
    }

}
