/*
 * Base over ContinuationInterceptor that exposes a constant default flags value of zero.
 */
package unnamed;

public abstract class FlagsBase extends ContinuationInterceptor {

  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
  }
}
