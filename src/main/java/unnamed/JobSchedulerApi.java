/*
 * Static helpers that set trigger-content delays on an Android JobInfo.Builder, build
 * trigger-content URIs, fetch the ICU UTC time zone and set standalone capitalization on an ICU
 * DateFormat.
 */
package unnamed;

import android.app.job.JobInfo;
import android.icu.text.DateFormat;
import android.icu.text.DisplayContext;
import android.icu.util.TimeZone;
import android.net.Uri;

public abstract class JobSchedulerApi {
    public static void setContentMaxDelay(JobInfo.Builder builder, long delayMillis) {
        builder.setTriggerContentMaxDelay(delayMillis);
    }

    /**
     * flags is passed straight through, for example
     * JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS.
     */
    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static TimeZone utcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static void setContentUpdateDelay(JobInfo.Builder builder, long delayMillis) {
        builder.setTriggerContentUpdateDelay(delayMillis);
    }

    public static void applyStandaloneCapitalization(DateFormat formatter) {
        formatter.setContext(DisplayContext.CAPITALIZATION_FOR_STANDALONE);
    }
}
