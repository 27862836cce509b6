/*
 * Shows a non-cancelable, untitled update prompt with title, message, button labels and an
 * optional change log, and acts on the chosen button. The positive button either opens the link in
 * a viewer or, for direct links, downloads an APK into app storage and launches the package
 * installer when it completes. The negative button cancels any queued download and closes the
 * dialog. The manager and task id fields are shared between the two click handlers. A "Mandatory"
 * update status finishes the host activity after an opened page, a launched install or a decline,
 * and most errors fall back to opening the link.
 */
package ir.elrira.versioncontrol;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import unnamed.DownloadCallback;
import unnamed.DownloadManager;
import unnamed.DownloadManagerBuilder;
import unnamed.DownloadRequest;
import unnamed.DownloadTask;
import unnamed.Notifier;

public class VersionControlDialog extends Dialog {

    /**
     * Built once in the constructor; the positive button enqueues into it and the negative button
     * cancels through it.
     */
    private DownloadManager manager;
    /**
     * Stays -1 until a download is enqueued; the negative button passes it to cancel either way
     * and ignores any exception.
     */
    private int taskId = -1;

    public VersionControlDialog(final Activity activity, String title, String message, String positive, String negative, ArrayList<String> changeLogs, final String linkType, final String link, final String updateStatus, Typeface typeface) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_version_control);
        // Together with the empty onBackPressed, only the two buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.titleTv)).setText(title);
        ((TextView) findViewById(R.id.messageTv)).setText(message);
        ((TextView) findViewById(R.id.positiveTv)).setText(positive);
        ((TextView) findViewById(R.id.negativeTv)).setText(negative);
        // A null list and an empty list both hide the change log view.
        if (changeLogs == null) {
            findViewById(R.id.changeLogTv).setVisibility(View.GONE);
        } else if (changeLogs.isEmpty()) {
            findViewById(R.id.changeLogTv).setVisibility(View.GONE);
        } else {
            // Each entry is followed by a newline, so ["a","b"] shows as "a\nb\n".
            StringBuilder logs = new StringBuilder();
            for (String s : changeLogs) {
                logs.append(s).append("\n");
            }
            ((TextView) findViewById(R.id.changeLogTv)).setText(logs);
        }

        DownloadManagerBuilder builder = new DownloadManagerBuilder(6);
        builder.context = getContext();
        builder.notifier = new Notifier(null);
        builder.maxConcurrentDownloads = 2;
        manager = new DownloadManager(builder);
        // Checks linkType first: "direct" resolves a storage directory and continues to the
        // download, "page" opens the link, and any other value returns with the dialog left open.
        findViewById(R.id.positiveTv).setOnClickListener(v -> {
            String path;
            try {
                if ("direct".contentEquals(linkType)) {
                    path = getRootDirPath(getContext());
                } else if ("page".contentEquals(linkType)) {
                    dismiss();
                    openUrl(getContext(), link);
                    if ("Mandatory".contentEquals(updateStatus)) {
                        activity.finish();
                    }
                    return;
                } else {
                    return;
                }
            } catch (Exception e) {
                // Any exception while resolving the directory dismisses the dialog and opens the
                // link instead.
                dismiss();
                openUrl(getContext(), link);
                return;
            }

            try {
                // A null directory (storage unavailable on older devices) opens the link without
                // dismissing the dialog.
                if (path == null) {
                    openUrl(getContext(), link);
                    return;
                }
                findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                findViewById(R.id.progressTv).setVisibility(View.VISIBLE);
                // The millisecond timestamp keeps file names distinct between attempts, e.g. dir +
                // "/newversion" + 12345 + ".apk".
                String mPath = getRootDirPath(getContext()) + "/newversion" + new Date().getTime() + ".apk";
                DownloadRequest request = new DownloadRequest();
                request.setUrl(link);
                request.maxRetries = 5;
                request.setResumable();
                request.setCacheEnabled();
                request.parallelism = 3;
                request.setPath(mPath);
                request.callback = new DownloadCallback() {
                    @Override
                    public void onStart(int downloadId, long totalBytes) {

                    }

                    @Override
                    public void onProgress(int downloadId, long bytesDownloaded, long totalBytes) {
                        // An unknown or zero total would divide by zero, so such updates are
                        // skipped.
                        if (totalBytes <= 0) {
                            return;
                        }
                        // Integer percent, e.g. 512 of 2048 bytes gives 25, shown as "%25".
                        long progress = (bytesDownloaded * 100) / totalBytes;
                        ((ProgressBar) findViewById(R.id.progressBar)).setProgress((int) progress);
                        ((TextView) findViewById(R.id.progressTv)).setText("%" + progress);
                    }

                    @Override
                    public void onSuccess(int downloadId, String filePath) {
                        // The installer is started before dismissing; if either throws, the error
                        // is only printed and the activity is not finished.
                        try {
                            installApp(getContext(), filePath);
                            dismiss();
                            if ("Mandatory".contentEquals(updateStatus)) {
                                activity.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRetry(int attempt) {

                    }

                    @Override
                    public void onFailure(int downloadId, int errorCode, String errorMessage) {
                        // A failed download closes the dialog and hands the link to a viewer.
                        dismiss();
                        openUrl(getContext(), link);
                    }
                };
                DownloadTask task = new DownloadTask(request);
                // The returned id is kept so the negative button can cancel this download.
                taskId = manager.enqueue(task);
            } catch (Exception e) {
                // fall back to opening the link in a browser
                dismiss();
                openUrl(getContext(), link);
            }
        });
        // Declining cancels the download, closes the dialog and, for a mandatory update, finishes
        // the activity.
        findViewById(R.id.negativeTv).setOnClickListener(v1 -> {
            try {
                manager.cancel(taskId);
            } catch (Exception ignored) {

            }
            dismiss();
            if ("Mandatory".contentEquals(updateStatus)) {
                activity.finish();
            }
        });
        // Only direct TextView children of mainContentLl and the two buttons get the typeface;
        // views nested deeper keep their own.
        if (typeface != null) {
            LinearLayout contentLl = findViewById(R.id.mainContentLl);
            for (int i = 0; i < contentLl.getChildCount(); i++) {
                if (contentLl.getChildAt(i) instanceof TextView) {
                    ((TextView) contentLl.getChildAt(i)).setTypeface(typeface);
                }
            }
            ((TextView) findViewById(R.id.positiveTv)).setTypeface(typeface);
            ((TextView) findViewById(R.id.negativeTv)).setTypeface(typeface);
        }
    }

    /**
     * Left empty so the back key cannot close the prompt.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * On N and above uses internal files storage; older versions use the app-specific external
     * directory if storage is mounted, else return null.
     */
    private String getRootDirPath(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getFilesDir().getAbsolutePath();
        } else {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return context.getExternalFilesDir(null).getAbsolutePath();
            } else {
                return null;
            }
        }
    }

    private void installApp(Context context, String mPath) {
        File file = new File(mPath);
        // From N on, the APK is shared through a FileProvider content URI with authority
        // packageName + ".provider", so the app must declare a matching provider.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            try {
                Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                install.setData(apkUri);
                install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Older versions pass a plain file URI with the APK MIME type to a view intent.
            Uri apkUri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        }
    }

    /**
     * Implicit view intent; startActivity throws ActivityNotFoundException if nothing can handle
     * the link.
     */
    private void openUrl(Context con, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        con.startActivity(intent);
    }
}
