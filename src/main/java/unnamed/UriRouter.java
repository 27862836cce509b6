/*
 * Exposes routing operations on a target as futures. The status, URI and URI-with-event methods
 * each start a coroutine on the default dispatcher in a newly created scope and adapt its result
 * to a ResultFuture.
 */
package unnamed;

import android.net.Uri;
import android.view.InputEvent;

public final class UriRouter {
   public final RouteTarget target;

   public UriRouter(RouteTarget target) {
      this.target = target;
   }

   public ResultFuture clearAsync(ClearRequest request) {
      throw null;
   }

   public ResultFuture statusAsync() {
      // Each call creates its own scope, so coroutines started by separate calls are not children
      // of one shared scope.
      return FutureAdapters.asFuture(CoroutineBuilders.async(Scopes.create(CoroutineDispatchers.defaultDispatcher), null, new OneArgSuspendBlock(this, null, 2), 3));
   }

   public ResultFuture handleError(ResultPayload result) {
      throw null;
   }

   /**
    * The suspend block captures this router, the URI and the event; the routing work runs inside
    * that block, not in this method.
    */
   public ResultFuture routeWithEventAsync(Uri uri, InputEvent event) {
      return FutureAdapters.asFuture(CoroutineBuilders.async(Scopes.create(CoroutineDispatchers.defaultDispatcher), null, new ThreeArgSuspendBlock(this, uri, event, null, 8), 3));
   }

   public ResultFuture routeAsync(Uri uri) {
      return FutureAdapters.asFuture(CoroutineBuilders.async(Scopes.create(CoroutineDispatchers.defaultDispatcher), null, new TwoArgSuspendBlock(this, uri, null, 6), 3));
   }

   public ResultFuture routeWebAsync(WebRouteRequest request) {
      throw null;
   }

   public ResultFuture routeWebTargetAsync(WebTargetRequest request) {
      throw null;
   }
}
