/*
 * Maps a session to a Maybe. It streams the session's items and keeps those that pass two filters,
 * then runs each through three steps that may yield nothing. It sorts what remains, takes the
 * first element and finishes with a keyed lookup that uses the repository and key.
 */
package unnamed;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class ItemPipeline implements Function {
   public final ChatSyncDependencies repository;
   public final String key;
   public final FirstStepMapper firstStep;
   public final KeyedLookup secondStep;
   public final ThirdStepMapper thirdStep;

   public ItemPipeline(ChatSyncDependencies repository, String key, FirstStepMapper firstStep, KeyedLookup secondStep, ThirdStepMapper thirdStep) {
      this.repository = repository;
      this.key = key;
      this.firstStep = firstStep;
      this.secondStep = secondStep;
      this.thirdStep = thirdStep;
   }

   @Override
   public final Object apply(Object value) {
      Session session = (Session)value;
      ChatSyncDependencies repository = this.repository;
      String key = this.key;
      // If every item is filtered out or mapped to empty, firstElement completes empty and the
      // final lookup never runs.
      return Flowable.fromIterable(session.getItems()).filter(new CallbackAdapter(22, repository)).filter(new LifecycleEventPredicate(key, 3)).flatMapMaybe(this.firstStep).flatMapMaybe(this.secondStep).flatMapMaybe(this.thirdStep).sorted(new OrderComparator(3)).firstElement().flatMap(new KeyedLookup(repository, key, 0));
   }
}
