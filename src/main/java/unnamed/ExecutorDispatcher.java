/*
 * Adapts a plain Executor into a coroutine dispatcher with delay support. dispatch hands blocks to
 * the executor; when the executor rejects one, it cancels the context's job and reruns the block
 * on the IO scheduler. scheduleResumeAfterDelay uses the executor's own scheduling when it is a
 * ScheduledExecutorService and otherwise defers to the default delay. Two dispatchers are equal
 * exactly when they wrap the same executor instance.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends DispatcherBase implements DelayProvider {
   public final Executor executor;

   public ExecutorDispatcher(Executor executor) {
      this.executor = executor;
      Method removeOnCancel = Dispatchers2.removeOnCancelMethod;

      try {
         ScheduledThreadPoolExecutor scheduledExecutor;
         // Only for a ScheduledThreadPoolExecutor is the cached reflective method, if present,
         // invoked with true; any failure is swallowed, so this step never makes construction
         // fail.
         if (executor instanceof ScheduledThreadPoolExecutor) {
            scheduledExecutor = (ScheduledThreadPoolExecutor)executor;
         } else {
            scheduledExecutor = null;
         }

         if (scheduledExecutor != null) {
            Method method = Dispatchers2.removeOnCancelMethod;
            if (method != null) {
               method.invoke(scheduledExecutor, Boolean.TRUE);
            }
         }
      } catch (Throwable ignored) {
         // the executor keeps its default cancellation policy
      }
   }

   @Override
   public final void close() {
      Executor executor = this.executor;
      ExecutorService service;
      // Only an ExecutorService can be shut down; a bare Executor is left as it is.
      if (executor instanceof ExecutorService) {
         service = (ExecutorService)executor;
      } else {
         service = null;
      }

      if (service != null) {
         service.shutdown();
      }

   }

   @Override
   public final void dispatch(FlowOperator context, Runnable block) {
      try {
         this.executor.execute(block);
      } catch (RejectedExecutionException e) {
         CancellationException cancellation = CancellationHelper.create("The task was rejected", e);
         // The job is cancelled with the rejection as its cause, but the block still runs on the
         // IO scheduler, so it is not lost.
         CancellableJob job = (CancellableJob)context.get(ContextKeys.job);
         if (job != null) {
            job.cancel(cancellation);
         }

         SchedulerDispatcher io = DispatcherProvider.io;
         IoScheduler.instance.dispatch(context, block);
      }

   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof ExecutorDispatcher && ((ExecutorDispatcher)other).executor == this.executor;
   }

   @Override
   public final int hashCode() {
      // An identity hash matches the identity comparison in equals.
      return System.identityHashCode(this.executor);
   }

   @Override
   public final void scheduleResumeAfterDelay(long timeMillis, SuspendResumer continuation) {
      Executor executor = this.executor;
      ScheduledExecutorService scheduler;
      if (executor instanceof ScheduledExecutorService) {
         scheduler = (ScheduledExecutorService)executor;
      } else {
         scheduler = null;
      }

      // Stays null when the executor cannot schedule or rejects the task, and that routes the
      // delay to DefaultDelay below.
      ScheduledFuture future = null;
      if (scheduler != null) {
         CoroutineTask task = new CoroutineTask(4, this, continuation, false);
         FlowOperator context = continuation.context;

         try {
            future = scheduler.schedule(task, timeMillis, TimeUnit.MILLISECONDS);
         } catch (RejectedExecutionException e) {
            CancellationException cancellation = CancellationHelper.create("The task was rejected", e);
            CancellableJob job = (CancellableJob)context.get(ContextKeys.job);
            if (job != null) {
               job.cancel(cancellation);
            }
         }
      }

      if (future != null) {
         // Registers a handler built around the scheduled future, to run when the continuation is
         // cancelled.
         continuation.invokeOnCancellation(new CancelHandlerAdapter(0, future));
      } else {
         DefaultDelay.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
      }

   }

   @Override
   public final String toString() {
      return this.executor.toString();
   }
}
