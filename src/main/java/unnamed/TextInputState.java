package unnamed;

import kotlin.jvm.functions.Function1;

/** A text row's state: its current text and the callback told of each change. */
public final class TextInputState {
    public String text;
    public Function1 onTextChanged;
}
