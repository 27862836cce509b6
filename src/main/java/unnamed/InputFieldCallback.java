/*
 * Reacts to one input view on behalf of a PlateInputAdapter, with behaviour picked by kind. Kind 0
 * receives a Boolean, stores it in the view and reports the view through model.onCardClick. Kinds
 * 1 and above receive new text and search model.textWatchers for the first watcher whose input
 * view type and tag match the view. If that watcher has an after-text callback, it gets the text.
 * Kind 1 then stores the text in the view in every case. Other kinds store it only when a callback
 * ran. Each branch returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.Iterator;

public final class InputFieldCallback implements Function1<Object, Object> {

    public final PlateInputAdapter model;

    public final InputView view;

    public final int kind;

    public InputFieldCallback(InputView view, PlateInputAdapter model) {
        // The two-argument constructor always yields the click behaviour.
        kind = 0;
        this.view = view;
        this.model = model;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                view.setData((Boolean) o);

                model.onCardClick.invoke(view);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String text = (String) o;
                InputTextChanges inputTextChanges = null;
                Iterator iterator = model.textWatchers.iterator();
                while (iterator.hasNext()) {
                    InputTextChanges item = (InputTextChanges) iterator.next();
                    // The tag check is null-safe, so a view with a null tag matches a watcher with
                    // a null tag. Only the first match is used, because the loop breaks on it.
                    if (item.getInputViewType() == view.getInputViewType() && NullSafeEquals.areEqual(item.getTag(), view.getTag())) {
                        inputTextChanges = item;
                        break;
                    }
                }

                if (inputTextChanges != null) {
                    kotlin.jvm.functions.Function1 callback = inputTextChanges.getAfterTextChangedCallback();
                    if (callback != null) {
                        callback.invoke(text);
                    }
                }
                // Kind 1 keeps the view's value in step with the text even when no watcher or
                // callback exists.
                view.setValue(text);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                String text = (String) o;
                InputTextChanges inputTextChanges = null;
                Iterator iterator = model.textWatchers.iterator();
                while (iterator.hasNext()) {
                    InputTextChanges item = (InputTextChanges) iterator.next();
                    if (item.getInputViewType() == view.getInputViewType() && NullSafeEquals.areEqual(item.getTag(), view.getTag())) {
                        inputTextChanges = item;
                        break;
                    }
                }

                if (inputTextChanges != null) {
                    kotlin.jvm.functions.Function1 callback = inputTextChanges.getAfterTextChangedCallback();
                    if (callback != null) {
                        callback.invoke(text);
                        // Unlike kind 1, the view keeps its old value when no matching watcher
                        // with a callback is found.
                        view.setValue(text);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public InputFieldCallback(PlateInputAdapter model, InputView view, int kind) {
        this.kind = kind;
        this.model = model;
        this.view = view;
    }
}
