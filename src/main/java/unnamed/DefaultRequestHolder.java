package unnamed;

/**
 * Adds nothing to RecyclerViewHolder; the binding and callback are passed straight on.
 */
public final class DefaultRequestHolder extends RecyclerViewHolder {
    public DefaultRequestHolder(ViewBinding binding, Function3 function3) {
        super(binding, function3);
    }
}
