package unnamed;

/**
 * Adds nothing to ItemViewHolder2; the binding and callback are passed straight on.
 */
public final class DefaultRequestHolder extends ItemViewHolder2 {
    public DefaultRequestHolder(androidx.viewbinding.ViewBinding binding, kotlin.jvm.functions.Function3 function3) {
        super(binding, function3);
    }
}
