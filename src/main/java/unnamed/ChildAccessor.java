/*
 * Adds indexed access to child iterables on top of value iteration.
 */
package unnamed;

public interface ChildAccessor extends ValueIterable {
    ValueIterable getChild(int i);
}
