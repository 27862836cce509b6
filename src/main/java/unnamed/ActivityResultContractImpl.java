/*
 * Adapts one class to seven activity-result contracts, picked by the constructor's kind: 0 opens
 * content of a MIME type and returns a Uri, 1 requests several permissions and returns a
 * name-to-Boolean map, 2 requests one permission and returns a Boolean, 3 passes an Intent through
 * and returns an ActivityResult, 4 captures an image into a Uri and returns a success Boolean, 5
 * launches an IntentSenderRequest, and any other value starts OcrActivity with a config and
 * returns a decoded result. Each of createIntent, getSynchronousResult and parseResult switches on
 * the same kind, so the input and output types match per case. The androidx launcher first asks
 * getSynchronousResult; a non-null answer is delivered at once, otherwise createIntent's intent is
 * launched and its reply goes through parseResult.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.content.ContextCompat;

import ir.elrira.ocr_sdk.data.model.OcrSdkOcrConfig;
import ir.elrira.ocr_sdk.data.model.OcrSdkOcrDataResult;
import ir.elrira.ocr_sdk.ui.activity.OcrActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.serialization.json.Json;

public final class ActivityResultContractImpl extends ActivityResultContract {
    // Selects which contract this instance implements.
    public final int kind;

    /**
     * kind is fixed for the instance's life, and every value outside 0 to 5 takes the OCR branch
     * in all three methods.
     */
    public ActivityResultContractImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final Intent createIntent(Context activity, Object obj) {
        Intent request;
        String[] permissions;
        switch (this.kind) {
            case 0:
                String mimeType = (String) obj;
                // getClass throws NullPointerException on a null input, so a missing argument
                // fails here before an intent is built; the same call serves that purpose in the
                // other cases.
                mimeType.getClass();
                // The OPENABLE category limits the picker to content that can be opened as a
                // stream.
                request = new Intent("android.intent.action.GET_CONTENT").addCategory("android.intent.category.OPENABLE");
                request.setType(mimeType);
                request.getClass();
                return request;
            case 1:
                permissions = (String[]) obj;
                permissions.getClass();
                // The permission array is stored under the same extra key that parseResult case 1
                // later reads back next to the grant results.
                request = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
                request.getClass();
                return request;
            case 2:
                String permission = (String) obj;
                // The single permission is wrapped in a one-element array so it can use the same
                // request action as case 1.
                permissions = new String[]{permission};
                permission.getClass();
                request = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
                request.getClass();
                return request;
            case 3:
                Intent intent = (Intent) obj;
                intent.getClass();
                return intent;
            case 4:
                Uri uri = (Uri) obj;
                uri.getClass();
                // The "output" extra tells the camera app where to write the image; parseResult
                // only reports whether the result code was RESULT_OK.
                Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", uri);
                captureIntent.getClass();
                return captureIntent;
            case 5:
                IntentSenderRequest intentSenderRequest = (IntentSenderRequest) obj;
                Intent senderIntent = new Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                Intent fillInIntent = intentSenderRequest.getFillInIntent();
                // The activity options bundle is moved from the fill-in intent to the outer
                // intent. If the fill-in intent also carries the fragment flag set to true, the
                // request is rebuilt with a null fill-in intent while keeping its sender, flags
                // mask and flag values.
                if (fillInIntent != null) {
                    Bundle bundleExtra = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                    if (bundleExtra != null) {
                        senderIntent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", bundleExtra);
                        fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE");
                        if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                            intentSenderRequest = new IntentSenderRequest(intentSenderRequest.getIntentSender(), null, intentSenderRequest.getFlagsMask(), intentSenderRequest.getFlagsValues());
                        }
                    }
                }
                senderIntent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", intentSenderRequest);
                // The toString result is discarded, so the logging check has no effect on the
                // returned intent.
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    senderIntent.toString();
                }
                return senderIntent;
            default:
                OcrSdkOcrConfig ocrSdkOcrConfig = (OcrSdkOcrConfig) obj;
                ocrSdkOcrConfig.getClass();
                // The intent targets OcrActivity directly and carries the config; parseResult's
                // default branch reads the reply from the RESULT extra.
                request = new Intent(activity, OcrActivity.class).setAction("ir.elrira.ocr_sdk.action.CAPTURE_AND_UPLOAD").putExtra("ir.elrira.ocr_sdk.extra.CONFIG", ocrSdkOcrConfig);
                request.getClass();
                return request;
        }
    }

    @Override
    public SynchronousResult getSynchronousResult(Context activity, Object obj) {
        switch (this.kind) {
            case 0:
                ((String) obj).getClass();
                return null;
            case 1:
                String[] permissions = (String[]) obj;
                permissions.getClass();
                // Every permission must already be granted (checkSelfPermission returns 0); one
                // denied permission returns null so the system dialog runs. For example, with
                // CAMERA granted and READ_CONTACTS denied, the result is null.
                if (permissions.length != 0) {
                    for (String permission : permissions) {
                        if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                            return null;
                        }
                    }
                    int capacity = MapsKt.mapCapacity(permissions.length);
                    // mapCapacity sizes the map for its load factor, and the size is raised to at
                    // least 16.
                    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity >= 16 ? capacity : 16);
                    for (String permission : permissions) {
                        linkedHashMap.put(permission, Boolean.TRUE);
                    }
                    return new SynchronousResult(linkedHashMap);
                }
                // An empty permission array is answered immediately with an empty map.
                return new SynchronousResult(MapsKt.emptyMap());
            case 2:
                String permission = (String) obj;
                permission.getClass();
                if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                    return null;
                }
                return new SynchronousResult(Boolean.TRUE);
            case 3:
            case 5:
            default:
                // Cases 3, 5 and the OCR case fall back to the base contract, so those intents are
                // always launched.
                return super.getSynchronousResult(activity, obj);
            case 4:
                ((Uri) obj).getClass();
                return null;
        }
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        Boolean bool;
        switch (this.kind) {
            case 0:
                // -1 is RESULT_OK; any other code makes the result null, as if no data came back.
                if (i != -1) {
                    intent = null;
                }
                if (intent != null) {
                    return intent.getData();
                }
                return null;
            case 1:
                // A cancelled reply, or one without an intent, produces an empty map rather than
                // null.
                if (i != -1 || intent == null) {
                    return MapsKt.emptyMap();
                }
                String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                if (intArrayExtra == null || stringArrayExtra == null) {
                    return MapsKt.emptyMap();
                }
                ArrayList arrayList = new ArrayList(intArrayExtra.length);
                for (int grantResult : intArrayExtra) {
                    // A grant result of 0 means granted, so [0, -1] becomes [true, false].
                    arrayList.add(Boolean.valueOf(grantResult == 0));
                }
                // Null names are dropped, then the names and results are paired by position; zip
                // stops at the shorter list. For example, names [A, B] with results [0, -1] give
                // {A=true, B=false}.
                return MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(stringArrayExtra), arrayList));
            case 2:
                // The result is true if any grant result is 0. A cancelled reply, a missing intent
                // or a missing array gives false.
                if (intent != null && i == -1) {
                    int[] intArrayExtra2 = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    boolean granted = false;
                    if (intArrayExtra2 != null) {
                        int length = intArrayExtra2.length;
                        int index = 0;
                        while (true) {
                            if (index >= length) {
                                break;
                            } else if (intArrayExtra2[index] == 0) {
                                granted = true;
                                break;
                            } else {
                                index++;
                            }
                        }
                    }
                    bool = Boolean.valueOf(granted);
                } else {
                    bool = Boolean.FALSE;
                }
                return bool;
            case 3:
                return new ActivityResult(i, intent);
            case 4:
                // Only the result code matters here; the intent's data is ignored.
                return Boolean.valueOf(i == -1);
            case 5:
                return new ActivityResult(i, intent);
            default:
                // null is returned on cancel, on a missing RESULT extra, or when JSON decoding
                // throws; the exception is printed and not rethrown.
                OcrSdkOcrDataResult ocrResult = null;
                if (i == -1 && intent != null) {
                    String stringExtra = intent.getStringExtra("ir.elrira.ocr_sdk.extra.RESULT");
                    if (stringExtra != null) {
                        try {
                            Json json = Json.Default;
                            json.getClass();
                            kotlinx.serialization.KSerializer<OcrSdkOcrDataResult> serializer = OcrSdkOcrDataResult.Companion.serializer();
                            serializer.getClass();
                            Object decoded = json.decodeFromString(serializer, stringExtra);
                            ocrResult = (OcrSdkOcrDataResult) decoded;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return ocrResult;
        }
    }
}
