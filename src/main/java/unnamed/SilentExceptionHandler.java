package unnamed;

/**
 * Context element whose handler discards every exception passed to it.
 */
public final class SilentExceptionHandler extends ContextElementBase implements ExceptionHandlerElement {
  public SilentExceptionHandler(ContextKey key) {
    super(key);
  }

  @Override
  public final void handleException(Throwable exception) {
    // No-op: don't log or throw - just suppress any unhandled exception
  }
}
