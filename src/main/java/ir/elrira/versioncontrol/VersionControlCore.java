/*
 * Settings live on the single instance: getInstance sets the URL, and the chained setters set the
 * name, category and extra info. All of them are read only when a request is built.
 * checkForNewVersion and shareApp both go through ask, which posts to baseUrl plus the operation
 * and hands back the answer's parameters, or null, on the main thread. The check shows the dialog
 * only for an optional or mandatory update, while sharing goes ahead even with a null answer.
 */
package ir.elrira.versioncontrol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.io.IOException;

import ir.elrira.versioncontrol.model.ExtraInfoModel;
import ir.elrira.versioncontrol.model.VCInputModel;
import ir.elrira.versioncontrol.model.VCOutputModel;
import ir.elrira.versioncontrol.model.VCRequestModel;
import ir.elrira.versioncontrol.model.VCResponseModel;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asks the version-control server whether this build of the app is the last one and, when an
 * update is optional or mandatory, shows VersionControlDialog. One instance serves the whole app;
 * a base URL given once stays until another is given. Without one nothing is asked.
 */
public class VersionControlCore {

    /**
     * Made by the first getInstance call and kept from then on.
     */
    private static VersionControlCore instance;

    /**
     * One client is reused for every call, so all requests share its connection pool.
     */
    private final OkHttpClient client = new OkHttpClient();
    private String baseUrl;
    private String applicationName;
    private String categoryName;
    private ExtraInfoModel extraInfo;

    public static VersionControlCore getInstance() {
        return getInstance(null);
    }

    /**
     * A null baseUrl keeps the current one, so getInstance() after getInstance(url) still has the
     * URL.
     */
    public static VersionControlCore getInstance(String baseUrl) {
        if (instance == null) {
            instance = new VersionControlCore();
        }
        if (baseUrl != null) {
            instance.baseUrl = baseUrl;
        }
        return instance;
    }

    /**
     * Null when the package lookup throws; that null is then passed into the request as the
     * current version.
     */
    public static String getApplicationVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public VersionControlCore setApplicationName(String applicationName) {
        this.applicationName = applicationName;
        return this;
    }

    public VersionControlCore setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    public VersionControlCore setExtraInfo(ExtraInfoModel extraInfo) {
        this.extraInfo = extraInfo;
        return this;
    }

    public void checkForNewVersion(Activity activity) {
        ask(activity, "CheckVersion", output -> {
            // Null covers a missing URL, a network failure and a non-G00000 status. A finishing
            // activity is skipped so no dialog is attached to a closing window.
            if (output == null || activity.isFinishing()) {
                return;
            }
            // NotRequired, or any other status, shows nothing.
            if ("Optional".equals(output.UpdateStatus) || "Mandatory".equals(output.UpdateStatus)) {
                new VersionControlDialog(activity, output.Title, output.Message, output.PositiveButtonText,
                        output.NegativeButtonText, output.ChangeLogs, output.LinkType, output.Link,
                        output.UpdateStatus, null).show();
            }
        });
    }

    /**
     * Shares the app's name with the download link of its last version; without an answer from
     * the server the name goes alone.
     */
    public void shareApp(Activity activity) {
        ask(activity, "GetLastVersion", output -> {
            String text = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
            if (output != null && output.Link != null) {
                text = text + "\n" + output.Link;
            }
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            // A null title leaves the chooser its default title.
            activity.startActivity(Intent.createChooser(intent, null));
        });
    }

    private interface OutputCallback {
        void onOutput(VCOutputModel output);
    }

    /**
     * Posts the check of this app to the operation and hands the answer, or null on any failure,
     * to the callback on the main thread.
     */
    private void ask(Activity activity, String operation, OutputCallback callback) {
        // Made first so that every path, the missing-URL one included, answers on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        if (baseUrl == null) {
            // Posted rather than called directly, so the callback never runs inside the caller of
            // ask.
            main.post(() -> callback.onOutput(null));
            return;
        }
        // Fields are read here, so setters called after this do not change this request.
        VCInputModel input = new VCInputModel(applicationName, categoryName, getApplicationVersion(activity), extraInfo);
        // Trailing slashes are stripped before the join: "base/api//" with "CheckVersion" gives
        // "base/api/CheckVersion".
        Request request = new Request.Builder()
                .url(baseUrl.replaceAll("/+$", "") + "/" + operation)
                .post(RequestBody.create(new VCRequestModel(input).toString(), MediaType.get("application/json; charset=utf-8")))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A network failure reaches the callback as null, the same as any other failure.
                main.post(() -> callback.onOutput(null));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                VCOutputModel output = null;
                // try-with-resources closes the response even when reading or parsing throws.
                try (Response r = response) {
                    VCResponseModel answer = new Gson().fromJson(r.body().string(), VCResponseModel.class);
                    // Only code G00000 passes the parameters on; another code, a missing status or
                    // unparsable JSON leaves output null.
                    if (answer != null && answer.getStatus() != null && "G00000".equals(answer.getStatus().getCode())) {
                        output = answer.getParameters();
                    }
                } catch (Exception ignored) {
                }
                // Copied to an effectively final local so the posted lambda can capture it.
                VCOutputModel result = output;
                main.post(() -> callback.onOutput(result));
            }
        });
    }
}
