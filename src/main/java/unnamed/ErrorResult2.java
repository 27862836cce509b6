/*
 * Error result carrying a Throwable cause and passing Integer.MAX_VALUE to its base.
 */
package unnamed;

public final class ErrorResult2 extends ErrorBase {
   public final Throwable cause;

   public ErrorResult2(Throwable cause) {
      super(Integer.MAX_VALUE);
      this.cause = cause;
   }
}
