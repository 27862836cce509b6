/*
 * Sink decorator that passes write, flush, close and timeout to the wrapped sink unchanged, so a
 * subclass overrides only the calls it wants to intercept and calls super to pass the rest on.
 */
package unnamed;

import java.io.IOException;

public abstract class ForwardingSink implements Sink {
    private final Sink delegate;

    public ForwardingSink(Sink delegate) {
        this.delegate = delegate;
    }

    public final Sink _deprecated_delegate() {
        return this.delegate;
    }

    @Override // unnamed.Sink
    public void close() {
        this.delegate.close();
    }

    public final Sink delegate() {
        return this.delegate;
    }

    @Override // unnamed.Sink
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override // unnamed.Sink
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    public String toString() {
        // For example, a subclass CountingSink wrapping sink S prints "CountingSink(S)", using S's
        // own toString.
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }

    @Override // unnamed.Sink
    public void write(Buffer2 source, long byteCount) throws IOException {
        this.delegate.write(source, byteCount);
    }
}
