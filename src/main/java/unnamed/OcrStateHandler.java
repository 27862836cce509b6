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

/**
 * Translates each OCR state into UI changes on the manager. Any state type not listed reaches
 * Errors.fail and returns null.
 */
public final class OcrStateHandler implements PaymentResponse {
   public final SsManager manager;

   public OcrStateHandler(SsManager manager) {
      this.manager = manager;
   }

   @Override
   public final Object emit(Object value, Continuation continuation) {
      OcrState state = (OcrState) value;
      SsManager manager = this.manager;
      ObservableProperty stateProperty = manager.stateProperty;
      if (state instanceof LoadingState) {
         manager.getBinding().actionButton.setEnabled(false);
         // The action button is disabled even when the loading view stays hidden.
         if (!manager.loadingHidden) {
            String description = manager.getString(CoinStoreImpl.ocr_loading_description);
            manager.showLoading(description);
         }
      } else if (state instanceof MessageState) {
         String message = ((MessageState) state).message;
         SsManagerCompanion log = SsManager.LOG;
         // The message is stored in the fifth delegated property before it is submitted to the
         // view model.
         stateProperty.setValue(manager, SsManager.PROPERTIES[4], message);
         ((ServiceF) manager.viewModel.getValue()).submit(message);
      } else if (state instanceof ResultState) {
         GetCardOcrResult.GetCardOcrResultResponseModel response = ((ResultState) state).response;
         SsManagerCompanion log = SsManager.LOG;
         // The status is matched to an enum entry by name, ignoring case. With no match, status
         // stays null and takes the -1 path below.
         Iterator entries = ((EnumEntries) OcrSdkHookApiCallStatusEnum.getEntries()).iterator();
         Object entry;
         do {
            if (!entries.hasNext()) {
               entry = null;
               break;
            }
            entry = entries.next();
         } while (!StringReplacer.equalsText(((OcrSdkHookApiCallStatusEnum) entry).name(), response.getStatus(), true));

         OcrSdkHookApiCallStatusEnum status = (OcrSdkHookApiCallStatusEnum) entry;
         int statusIndex;
         if (status == null) {
            statusIndex = -1;
         } else {
            statusIndex = StatusSwitchMap.statusIndex[status.ordinal()];
         }

         // An unknown status resets the state and offers a retry dialog.
         if (statusIndex != -1) {
            if (statusIndex != 1) {
               if (statusIndex != 2) {
                  if (statusIndex != 3) {
                     Errors.fail();
                     return null;
                  }
                  manager.resetState();
                  // Retryable failures only relabel the button. Otherwise state, title and
                  // subtitle are cleared and a dialog is shown.
                  if (response.getRetryable()) {
                     manager.getBinding().actionButton.setText(manager.getString(CoinStoreImpl.retry_send));
                  } else {
                     KPropertyDescriptor[] properties = SsManager.PROPERTIES;
                     stateProperty.setValue(manager, properties[4], null);
                     manager.titleDelegate.setValue(manager, properties[1], null);
                     manager.subtitleDelegate.setValue(manager, properties[2], null);
                     String retryMessage = manager.getString(CoinStoreImpl.ocr_retry_again);
                     MessageDialog.show(manager, retryMessage);
                  }

                  manager.onAdShown();
               } else {
                  long nextCallInterval = response.getNextCallInterval();
                  InAppMessage retryCall = new InAppMessage(manager, 2);
                  // The status is polled again after nextCallInterval milliseconds on the main
                  // thread.
                  new Handler(Looper.getMainLooper()).postDelayed(new RunnableWrapper(5, retryCall), nextCallInterval);
               }
            } else if (!manager.finalAd) {
               // The flag is set before processing, so a repeated result state is ignored.
               manager.finalAd = true;
               Iterable result = response.getResult();
               // A null result is treated as an empty list.
               if (result == null) {
                  result = EmptyList.INSTANCE;
               }

               ArrayList results = new ArrayList<>(CollectionUtils.sizeOrDefault(result, 10));
               for (GetCardOcrResult.OcrResult item : (Iterable<GetCardOcrResult.OcrResult>) result) {
                  // The results are copied into new OcrResult objects before they are handed to
                  // the task.
                  results.add(new GetCardOcrResult.OcrResult(item.getKey(), item.getValue()));
               }

               Uri frontUri = manager.getFrontUri();
               Uri backUri = manager.getBackUri();
               OcrActivity activity = manager.getOcrActivity();
               LifecycleOwner viewLifecycleOwner = manager.getViewLifecycleOwner();
               JvmSignature.launch(SideSheetEdge.getViewModelScope(viewLifecycleOwner), null,
                     new ImageProcessingTask(manager, activity, results, frontUri, backUri, null), 3);
            }
         } else {
            // This handles a status that is not among the enum entries.
            manager.resetState();
            manager.onAdShown();
            String retryMessage = manager.getString(CoinStoreImpl.ocr_retry_again);
            MessageDialog.show(manager, retryMessage);
         }
      } else if (state instanceof ResourceErrorState) {
         SsManagerCompanion log = SsManager.LOG;
         manager.resetState();
         manager.onAdShown();
         String errorMessage = manager.getString(((ResourceErrorState) state).messageRes);
         MessageDialog.show(manager, errorMessage);
      } else {
         if (!(state instanceof IdleState)) {
            Errors.fail();
            return null;
         }

         SsManagerCompanion log = SsManager.LOG;
         manager.resetState();
         manager.onAdShown();
      }

      return Unit.INSTANCE;
   }
}
