/*
 * Adapts the AnalyticsApi interface onto one AnalyticsClient held in delegate. Queries post a
 * QueryTask that shares a new BlockingResult with the caller. The calling thread then waits a
 * bounded time for that result and hands it, with the expected class, to BlockingResult.extract.
 * Event logging, conditional properties, default parameters and ad-unit calls are posted as tasks,
 * and nothing here waits for them to run. The property reads call the client directly instead.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsBridge implements AnalyticsApi {
   public final AnalyticsClient delegate;

   public AnalyticsBridge(AnalyticsClient delegate) {
      this.delegate = delegate;
   }

   @Override
   public String getAppInstanceId() {
      BlockingResult result = new BlockingResult();
      // The QueryTask receives the same holder this thread waits on. The integer code differs per
      // query in this class: 0 for the GMP app id, 1 here, 2 for the instance id, 3 for the screen
      // class and 4 for the screen name.
      this.delegate.post(new QueryTask(this.delegate, result, 1));
      // Waits at most 50 ms, a tenth of the 500 ms the other queries allow.
      return (String)BlockingResult.extract(result.awaitResult(50L), String.class);
   }

   @Override
   public List getConditionalUserProperties(String name, String prefix) {
      return this.delegate.getConditionalUserProperties(name, prefix);
   }

   @Override
   public String getCurrentScreenClass() {
      BlockingResult result = new BlockingResult();
      this.delegate.post(new QueryTask(this.delegate, result, 3));
      return (String)BlockingResult.extract(result.awaitResult(500L), String.class);
   }

   @Override
   public String getCurrentScreenName() {
      BlockingResult result = new BlockingResult();
      this.delegate.post(new QueryTask(this.delegate, result, 4));
      return (String)BlockingResult.extract(result.awaitResult(500L), String.class);
   }

   @Override
   public long generateInstanceId() {
      BlockingResult result = new BlockingResult();
      this.delegate.post(new QueryTask(this.delegate, result, 2));
      Long instanceId = (Long)BlockingResult.extract(result.awaitResult(500L), Long.class);
      // If no id arrives in time, one is made locally. A Random is seeded with nanoTime XOR
      // wall-clock millis, and a counter on the delegate is added after it is incremented. Two
      // fallbacks with equal seeds therefore still differ by the counter step of one.
      if (instanceId == null) {
         TimeSource clock = this.delegate.clock;
         long nanoTime = System.nanoTime();
         // Only forces a null check on the clock; the seed below reads the system clocks directly.
         clock.getClass();
         long seed = nanoTime ^ System.currentTimeMillis();
         // The long addition wraps silently past Long.MAX_VALUE, as Java arithmetic does.
         return new Random(seed).nextLong() + ++this.delegate.instanceIdCounter;
      }
      return instanceId;
   }

   @Override
   public String getGmpAppId() {
      BlockingResult result = new BlockingResult();
      this.delegate.post(new QueryTask(this.delegate, result, 0));
      return (String)BlockingResult.extract(result.awaitResult(500L), String.class);
   }

   @Override
   public int getMaxUserProperties(String origin) {
      return this.delegate.getMaxUserProperties(origin);
   }

   @Override
   public Map getUserProperties(String name, String prefix, boolean includeInternal) {
      return this.delegate.getUserProperties(name, prefix, includeInternal);
   }

   @Override
   public void logEvent(String origin, String name, Bundle params) {
      this.delegate.post(new LogEventTask(this.delegate, origin, name, params, true));
   }

   @Override
   public void setConditionalUserProperty(String name, String origin, Bundle params) {
      this.delegate.post(new ConditionalPropertyTask(this.delegate, name, origin, params, 0));
   }

   @Override
   public void setDefaultEventParameters(Bundle params) {
      this.delegate.post(new BundleTask(this.delegate, params, 0));
   }

   @Override
   public void beginAdUnitUsage(String adUnitId) {
      // Begin and end post the same AdUnitTask type, told apart only by the code 1 or 2.
      this.delegate.post(new AdUnitTask(this.delegate, adUnitId, 1));
   }

   @Override
   public void endAdUnitUsage(String adUnitId) {
      this.delegate.post(new AdUnitTask(this.delegate, adUnitId, 2));
   }
}
