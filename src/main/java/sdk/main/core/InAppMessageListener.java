/*
 * Callbacks an app supplies to watch in-app messages: trigger, dismissal and click of a message,
 * plus errors reported with one of the listed kinds and a text. ModuleIAM registers it with the
 * ActivityTracker during init.
 */
package sdk.main.core;

import androidx.annotation.Keep;

@Keep
public interface InAppMessageListener {

  enum InAppMessageError {
    MISSING_BINDING_ERROR,
    MESSAGE_NOT_SUPPORTED_ON_CURRENT_SDK_VERSION_ERROR,
    DEVICE_FAILED_TO_RESOLVE_INTENT_ERROR,
    UNSPECIFIED_IMAGE_RENDER_ERROR,
    IMAGE_FETCH_ERROR,
    IMAGE_DISPLAY_ERROR,
    IMAGE_UNSUPPORTED_FORMAT
  }

  void onMessageTrigger(InAppMessage message);

  void onMessageDismiss(InAppMessage message);

  void onMessageClick(InAppMessage message);

  void onError(InAppMessageError error, String errorMessage);
}
