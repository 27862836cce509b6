/*
 * Collects OCR states from a flow and drives the scan screen. A loading state disables the send
 * button, a message state shows and submits text, and a result state is matched to a server status
 * that launches image processing, schedules another poll, or resets the screen with a retry
 * prompt. Error and idle states reset the screen and call onAdShown, and every handled branch
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import ir.elrira.ocr_sdk.data.GetCardOcrResult;
import ir.elrira.ocr_sdk.data.model.OcrSdkHookApiCallStatusEnum;
import ir.elrira.ocr_sdk.ui.activity.OcrActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Translates each OCR state into UI changes on the manager. Any state type not listed throws
 * NoWhenBranchMatchedException.
 */
public final class OcrStateHandler implements FlowCollector {
   public final ScanScreen manager;

   public OcrStateHandler(ScanScreen manager) {
      this.manager = manager;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      OcrState state = (OcrState) value;
      ScanScreen manager = this.manager;
      if (state instanceof LoadingState) {
         manager.getGetBinding().btnSendImages.setEnabled(false);
         // The loading view is skipped while loadingHidden is set, but the button is disabled
         // either way.
         if (!manager.loadingHidden) {
            String description = manager.getString(CoinStoreImpl.ocr_loading_description);
            manager.showLoading(description);
         }
      } else if (state instanceof MessageState) {
         String message = ((MessageState) state).message;
         // The message is shown before it is submitted to the view model.
         manager.setMessage(message);
         manager.getViewModel().submit(message);
      } else if (state instanceof ResultState) {
         GetCardOcrResult.GetCardOcrResultResponseModel response = ((ResultState) state).response;
         // The status text is matched against enum constant names by a linear scan that ignores
         // case; when no name matches, entry ends as null.
         Iterator entries = ((EnumEntries) OcrSdkHookApiCallStatusEnum.getEntries()).iterator();
         Object entry;
         do {
            if (!entries.hasNext()) {
               entry = null;
               break;
            }
            entry = entries.next();
         } while (!StringsKt.equals(((OcrSdkHookApiCallStatusEnum) entry).name(), response.getStatus(), true));

         OcrSdkHookApiCallStatusEnum status = (OcrSdkHookApiCallStatusEnum) entry;
         int statusIndex;
         // An unknown status maps to -1; known statuses go through StatusSwitchMap, whose values
         // 1, 2 and 3 are handled below, and any other value throws.
         if (status == null) {
            statusIndex = -1;
         } else {
            statusIndex = StatusSwitchMap.statusIndex[status.ordinal()];
         }

         if (statusIndex != -1) {
            if (statusIndex != 1) {
               if (statusIndex != 2) {
                  if (statusIndex != 3) {
                     throw new NoWhenBranchMatchedException();
                  }
                  // Status case 3 resets the screen. A retryable failure only relabels the send
                  // button, while a non-retryable one also clears the message and both URIs and
                  // shows the retry dialog.
                  manager.resetState();
                  if (response.getRetryable()) {
                     manager.getGetBinding().btnSendImages.setText(manager.getString(CoinStoreImpl.retry_send));
                  } else {
                     manager.setMessage(null);
                     manager.setFrontUri(null);
                     manager.setBackUri(null);
                     String retryMessage = manager.getString(CoinStoreImpl.ocr_retry_again);
                     MessageDialog.show(manager, retryMessage);
                  }

                  manager.onAdShown();
               } else {
                  // Status case 2 polls again by posting viewModel.getResult to the main looper
                  // after nextCallInterval milliseconds.
                  long nextCallInterval = response.getNextCallInterval();
                  CardOcrViewModel viewModel = manager.getViewModel();
                  new Handler(Looper.getMainLooper()).postDelayed(viewModel::getResult, nextCallInterval);
               }
            } else if (!manager.finalAd) {
               // finalAd is set before launching, so later case-1 results are ignored while it
               // stays true.
               manager.finalAd = true;
               Iterable result = response.getResult();
               // A null result list is treated as empty.
               if (result == null) {
                  result = new ArrayList<>();
               }

               ArrayList results = new ArrayList<>();
               for (GetCardOcrResult.OcrResult item : (Iterable<GetCardOcrResult.OcrResult>) result) {
                  // Each result is rebuilt from its key and value before being handed to the
                  // processing task.
                  results.add(new GetCardOcrResult.OcrResult(item.getKey(), item.getValue()));
               }

               Uri frontUri = manager.getFrontUri();
               Uri backUri = manager.getBackUri();
               OcrActivity activity = manager.getOcrActivity();
               manager.launchProcessing(new ImageProcessingTask(manager, activity, results, frontUri, backUri));
            }
         } else {
            // A status that matches no enum name is handled like a hard failure: reset, onAdShown,
            // then the retry dialog.
            manager.resetState();
            manager.onAdShown();
            String retryMessage = manager.getString(CoinStoreImpl.ocr_retry_again);
            MessageDialog.show(manager, retryMessage);
         }
      } else if (state instanceof ResourceErrorState) {
         manager.resetState();
         manager.onAdShown();
         // The error text is resolved from the resource id that the state carries.
         String errorMessage = manager.getString(((ResourceErrorState) state).messageRes);
         MessageDialog.show(manager, errorMessage);
      } else {
         if (!(state instanceof IdleState)) {
            throw new NoWhenBranchMatchedException();
         }

         manager.resetState();
         manager.onAdShown();
      }

      return Unit.INSTANCE;
   }
}
