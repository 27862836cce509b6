/*
 * ServiceHolder subclass that adds no behavior of its own.
 */
package unnamed;

public final class NoopPlatform extends ServiceHolder {}
