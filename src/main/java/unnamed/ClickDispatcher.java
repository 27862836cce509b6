/*
 * Routes a view click to one of many actions chosen by an integer id fixed at construction, with
 * target holding the object the action runs on. onClick switches on id and casts target to the
 * type that branch expects, so each creator must pair an id with a matching target or the cast
 * throws ClassCastException. Most branches forward to a static handler together with the clicked
 * view; a few act inline, such as clearing a text field, toggling password masking, updating a
 * date picker or returning a captured image URI. Ids without a case, including 3, 5, 15, 19 and
 * 20, run the default branch.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ir.elrira.ghabzino.ui.activity.MainActivity;
import ir.elrira.ghabzino.ui.base.BaseBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.AuthenticationRequiredBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.ErrorBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.GalleryBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.InAppPaymentResultStatusBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.SelectBillPaymentTypeBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.SelectFreewayTollInquiryTypeBottomSheet;
import ir.elrira.ghabzino.ui.fragment.bank.kahroba.KahrobaPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.cart.BillCartFragment;
import ir.elrira.ghabzino.ui.fragment.inAppPayment.PaymentQueueBillsInAppPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarAnnualTollInquiryFileFillingInputsFragment;
import ir.elrira.ghabzino.ui.fragment.menu.GhabzinoORGFragment;
import ir.elrira.ghabzino.ui.fragment.menu.MenuFragment;
import ir.elrira.ghabzino.ui.fragment.webview.ImageTakerFragment;
import ir.elrira.ocr_sdk.data.model.OcrSdkUriDataResult;
import ir.elrira.ocr_sdk.ui.activity.OcrActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the onClick branch; any value without its own case, such as 3 or 29, runs the
     * default branch.
     */
    public final int id;
    /**
     * Receiver of the action; its runtime type must be the one that the branch for id casts to.
     */
    public final Object target;

    public ClickDispatcher(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    /**
     * Fixes id at 12, whose branch calls invoke() on the DelayedAction; the activity argument is
     * not kept.
     */
    public ClickDispatcher(DelayedAction target, MainActivity unused) {
        this.id = 12;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 0:
                AuthenticationRequiredBottomSheet.onLoginClick((AuthenticationRequiredBottomSheet) target, v);
                return;
            case 1:
                BaseBottomSheet.onCloseClicked((BaseBottomSheet) target, v);
                return;
            case 2:
                // Here target is a BillCartBinding rather than a fragment, handed to the
                // fragment's static handler.
                BillCartFragment.toggleGatewayList((BillCartBinding) target, v);
                return;
            case 4:
                CarAnnualTollInquiryFileFillingInputsFragment.onButtonClickHandler((CarAnnualTollInquiryFileFillingInputsFragment) target, v);
                return;
            case 6:
                // Acts only when the target's field i is set: the text is emptied, then p() runs;
                // with i null the click does nothing.
                EditText editText = ((hk0) target).i;
                if (editText != null) {
                    CharSequence charSequence = editText.getText();
                    if (charSequence != null) {
                        CharSequence charSequence2 = charSequence;
                        ((Editable) charSequence2).clear();
                    }
                    hk0 delegate = (hk0) target;
                    delegate.p();
                }
                return;
            case 7:
                ((lc1) target).t();
                return;
            case 8:
                EnterOTPBottomSheet.onRetryClicked((EnterOTPBottomSheet) target, v);
                return;
            case 9:
                ErrorBottomSheet.onRetryClick((ErrorBottomSheet) target, v);
                return;
            case 10:
                GalleryBottomSheet.onFetchImageClick((GalleryBottomSheet) target, v);
                return;
            case 11:
                GhabzinoORGFragment.openOrganizationSite((GhabzinoORGFragment) target, v);
                return;
            case 12:
                ((DelayedAction) target).invoke();
                return;
            case 13:
                ImageTakerFragment.onCaptureClick((ImageTakerFragment) target, v);
                return;
            case 14:
                InAppPaymentResultStatusBottomSheet.onButtonClicked((InAppPaymentResultStatusBottomSheet) target, v);
                return;
            case 16:
                KahrobaPaymentFragment.onRetryClicked((KahrobaPaymentFragment) target, v);
                return;
            case 17:
                // Sets K0's enabled state from f().V(), toggles I0, flips x0, then calls j(I0) and
                // i() in that order.
                com.google.android.material.datepicker.m picker = (com.google.android.material.datepicker.m) target;
                picker.K0.setEnabled(picker.f().V());
                picker.I0.toggle();
                int n = picker.x0;
                // Flips x0: 1 becomes 0, and any other value, 0 included, becomes 1.
                int n1 = n == 1 ? 0 : 1;
                picker.x0 = n1;
                picker.j(picker.I0);
                picker.i();
                return;
            case 18:
                MenuFragment.openUserAccountAuthentication((MenuFragment) target, v);
                return;
            case 21:
                TextClickHandler handler = (TextClickHandler) target;
                // A view that is not a TextView yields null, and String.valueOf then hands the
                // handler the four-character string "null", not a null reference.
                TextView clickedText = v instanceof TextView ? (TextView) v : null;
                handler.invoke(String.valueOf(clickedText != null ? clickedText.getText() : (CharSequence) null));
                return;
            case 22:
                ((TaskInvoker) target).invoke();
                return;
            case 23:
                // Packs the fragment's image URI and the activity's capture extra info into a
                // result intent under the OCR result key, sets it with result code -1 and finishes
                // the activity so the caller receives it.
                ImageCaptureFragment captureFragment = (ImageCaptureFragment) target;
                ImageCaptureCompanion companion = ImageCaptureFragment.Companion;
                OcrActivity activity = captureFragment.getOcrActivity();
                Uri uri = captureFragment.getImageUri();
                OcrSdkUriDataResult uriResult = new OcrSdkUriDataResult(uri, activity.captureConfig.getExtraInfo());
                Intent intent = new Intent();
                intent.putExtra("ir.elrira.ocr_sdk.extra.RESULT", uriResult);
                activity.setResult(-1, intent);
                activity.finish();
                return;
            case 24:
                ((ClosableDialog) target).dismiss();
                return;
            case 25:
                // Toggles masking on field f: masked text is shown plainly and plain text is
                // masked, then p() runs; with f null nothing happens.
                a74 toggle = (a74) target;
                TextView field = toggle.f;
                if (field != null) {
                    // The cursor position is read before the transformation changes so it can be
                    // put back afterwards.
                    int selectionEnd = field.getSelectionEnd();
                    TextView field2 = toggle.f;
                    int hidden = field2 != null ? (field2.getTransformationMethod() instanceof PasswordTransformationMethod ? 1 : 0) : 0;
                    TextView field3 = toggle.f;
                    if (hidden != 0) {
                        field3.setTransformationMethod(null);
                    } else {
                        field3.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd gives -1 when there is no cursor, and setSelection is
                    // skipped in that case.
                    if (selectionEnd >= 0) {
                        toggle.f.setSelection(selectionEnd);
                    }
                    toggle.p();
                }
                return;
            case 26:
                PaymentQueueBillsInAppPaymentFragment.showSelectCardSheet((PaymentQueueBillsInAppPaymentFragment) target, v);
                return;
            case 27:
                BillInfoBinding billInfoBinding = (BillInfoBinding) target;
                billInfoBinding.headerRl.getClass();
                // Animates the header, then flips the list's visibility; the arrow is picked after
                // the flip, so a now-visible list shows the up arrow and a hidden one the down
                // arrow.
                ViewAnimations.animateViewsChange(billInfoBinding.headerRl, new View[0]);
                RecyclerView view6 = billInfoBinding.listRv;
                ViewVisibility.setVisible(view6, !ViewVisibility.isVisible(view6));
                ImageViews.setImage(billInfoBinding.arrowIv, ViewVisibility.isVisible(view6) ? IconResources.ic_arrow_up : IconResources.ic_arrow_down);
                return;
            case 28:
                SelectBillPaymentTypeBottomSheet.toggleBillDetails((BillPaymentTypeBinding) target, v);
                return;
            default:
                // Reached by every id without its own case, so target must then be a
                // SelectFreewayTollInquiryTypeBottomSheet.
                SelectFreewayTollInquiryTypeBottomSheet.onConfirmClicked((SelectFreewayTollInquiryTypeBottomSheet) target, v);
                return;
        }
    }
}
