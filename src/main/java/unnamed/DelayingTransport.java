/*
 * Passes new streams to a delegate until configure is first called. From then on, newStream hands
 * back a FailingStream that carries the stored status. The pendingStreams counter records the
 * switch: it stays negative until the first configure and is non-negative afterwards.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class DelayingTransport extends DelegatingWrapper {
   public final TransportDelegate delegate;
   /**
    * Starts at Integer.MIN_VALUE + 1. Any value at or above zero means configure has already run.
    */
   public final AtomicInteger pendingStreams = new AtomicInteger(-2147483647);
   public volatile ResolvedAddresses shutdownStatus;

   public DelayingTransport(TransportFactory factory, TransportDelegate delegate, String authority) {
      new ImageEncoder2(this);
      DelayUtils.checkNotNull(delegate, "delegate");
      this.delegate = delegate;
   }

   @Override
   public final void configure(ResolvedAddresses status) {
      DelayUtils.checkNotNull(status, "status");
      synchronized (this) {
         // A repeat configure stops here, so the first status is kept and super.configure runs at
         // most once.
         if (this.pendingStreams.get() >= 0) {
            return;
         }
         this.shutdownStatus = status;
         // From the start value, -2147483647 + 2147483647 = 0, so the zero check passes and
         // super.configure runs.
         this.pendingStreams.addAndGet(Integer.MAX_VALUE);
         if (this.pendingStreams.get() != 0) {
            return;
         }
      }
      super.configure(status);
   }

   @Override
   public final StreamHandle newStream(ConfigState method, RequestHeaders headers, CallOptionsData options, StreamTracer[] tracers) {
      options.getClass();
      // The status is written before the counter moves, so a stream that sees a non-negative
      // counter reads the stored status.
      return this.pendingStreams.get() >= 0 ? new FailingStream(this.shutdownStatus, ProgressState.PROCESSED, tracers) : this.delegate.newStream(method, headers, options, tracers);
   }

   @Override
   public final TransportDelegate delegate() {
      return this.delegate;
   }
}
