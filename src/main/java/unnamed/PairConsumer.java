package unnamed;

/**
 * Accepts two untyped values and returns nothing; the caller gives each one its meaning.
 */
public interface PairConsumer {
    void accept(Object obj, Object obj2);
}
