/*
 * Packs many one-argument callbacks into one class. The limit value, fixed at construction, picks
 * the branch that invoke runs. The fields tradCom and fragment hold two values captured when the
 * callback was created, and the invoke argument supplies the third. Most branches cast all three
 * to the types they expect, forward them to a static handler on a screen class and return its
 * result. A few branches do the work inline and return Unit.INSTANCE. The captured objects must
 * match the chosen branch, because a wrong type fails with ClassCastException only when invoke
 * runs.
 */
package unnamed;

import kotlin.Unit;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.elrira.ghabzino.ui.base.BaseActivity;
import ir.elrira.ghabzino.ui.base.BaseFragment;
import ir.elrira.ghabzino.ui.base.BaseInputFragment;
import ir.elrira.ghabzino.ui.base.BaseNajiInputFragment;
import ir.elrira.ghabzino.ui.base.BaseResultFragment;
import ir.elrira.ghabzino.ui.bottomSheet.EnterOTPBottomSheet;
import ir.elrira.ghabzino.ui.fragment.cart.BillCartFragment;
import ir.elrira.ghabzino.ui.fragment.history.BillsHistoryDetailsFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.vehicle.CarTaxInquiryFragment;
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment;
import ir.elrira.ghabzino.ui.fragment.result.CarAnnualResultFragment;
import ir.elrira.ghabzino.ui.fragment.result.CarTaxResultFragment;
import ir.elrira.ghabzino.ui.fragment.result.CarTollResultFragment;
import ir.elrira.ghabzino.ui.fragment.result.cardToCard.CardToCardResultFragment;

import java.util.List;

public final class CallbackRouter implements OneArgFunction {
   /**
    * Selects the invoke branch and never changes after construction.
    */
   public final int limit;
   /**
    * First captured value; its type depends on limit, for example a click listener for 10 and a
    * fragment for 11.
    */
   public final Object tradCom;
   /**
    * Second captured value, whose type also depends on limit: case 13 keeps a String id here and
    * case 18 a second ChannelScope.
    */
   public final Object fragment;

   /**
    * Builds the click-forwarding form used by branch 10; source is not stored, so only the
    * listener and the view take part in invoke.
    */
   public CallbackRouter(View.OnClickListener tradCom, ClickSource source, View fragment) {
      this.limit = 10;
      this.tradCom = tradCom;
      this.fragment = fragment;
   }

   /**
    * General form: the caller supplies limit and both captured values, which must suit the branch
    * that limit selects.
    */
   public CallbackRouter(int limit, Object tradCom, Object fragment) {
      this.limit = limit;
      this.tradCom = tradCom;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      // Shared return value for the inline branches that produce nothing.
      Unit unit = Unit.INSTANCE;
      // Any limit without its own case, such as 14, 21 or 29, falls to the default
      // ChargeWalletFragment branch.
      switch(this.limit){
      case 0:
         return BaseActivity.onWalletOutput((Thunk)this.tradCom, (BaseActivity)this.fragment, (CountryWalletOutput)value);
      case 1:
         return BaseFragment.onPaymentQueue((FragmentCallback)this.tradCom, (BaseFragment)this.fragment, (PaymentQueueBase)value);
      case 2:
         return BaseInputFragment.onInquirySelected((RecyclerView)this.tradCom, (BaseInputFragment)this.fragment, (Inquiry)value);
      case 3:
         return BaseInputFragment.onInquiryText((Inquiry)this.tradCom, (BaseInputFragment)this.fragment, (String)value);
      case 4:
         return BaseInputFragment.onInputValue((Thunk)this.tradCom, (BaseInputFragment)this.fragment, (InputValue)value);
      case 5:
         // Here the fragment is the first captured value and a further callback the second, the
         // reverse of most branches.
         return BaseInputFragment.onPhoneNumber((BaseInputFragment)this.tradCom, (OneArgFunction)this.fragment, (PhoneNumber)value);
      case 6:
         return BaseInputFragment.onTextValue((BaseInputFragment)this.tradCom, (String)this.fragment, (String)value);
      case 7:
         return BaseNajiInputFragment.onOtpEntered((BaseNajiInputFragment)this.tradCom, (EnterOTPBottomSheet)this.fragment, (String)value);
      case 8:
         return BaseResultFragment.onBillingSummary((BaseResultFragment)this.tradCom, (PaymentGateway2)this.fragment, (BillingSummary)value);
      case 9:
         return BaseResultFragment.onPaymentQueue((BaseResultFragment)this.tradCom, (List)this.fragment, (PaymentQueueBase)value);
      // Ignores value and replays the stored click on the stored view.
      case 10: {
         View.OnClickListener listener = (View.OnClickListener)this.tradCom;
         View view = (View)this.fragment;
         listener.onClick(view);
         return unit;
      }
      case 11:
         return BillCartFragment.onBillCartResult((BillCartFragment)this.tradCom, (PaymentGateway2)this.fragment, (BillCartBinding)value);
      case 12:
         // The last constructor stores the fragment in fragment and the Thunk in tradCom, so they
         // are passed in this swapped order.
         return BillCartFragment.onCreditOutput((BillCartFragment)this.fragment, (Thunk)this.tradCom, (CreditOutput)value);
      case 13: {
         BillExtendedInquiryView inquiryView = (BillExtendedInquiryView)this.tradCom;
         String inquiryId = (String)this.fragment;
         String text = (String)value;
         // The invoke argument goes first and the captured id second.
         inquiryView.callBillExtendedInquiryGetResultApi(text, inquiryId);
         return unit;
      }
      case 15:
         return BillsHistoryDetailsFragment.onItemId((BillsHistoryDetailsFragment)this.tradCom, (CreditBalanceInfo)this.fragment, (Long)value);
      case 16: {
         View.OnClickListener listener = (View.OnClickListener)this.tradCom;
         ButtonViewBinding binding = (ButtonViewBinding)this.fragment;
         // A null listener makes the click a no-op, but the binding itself must be non-null.
         if (listener != null) {
            listener.onClick(binding.buttonView);
         }
         return unit;
      }
      case 17: {
         ByteChannel channel = (ByteChannel)this.tradCom;
         ChannelScope scope = (ChannelScope)this.fragment;
         Throwable cause = (Throwable)value;
         // A null cause is treated as normal completion and nothing happens. Otherwise the channel
         // is cancelled first and then the scope fails with the same cause.
         if (cause != null) {
            ChannelUtils.cancel(channel, cause);
            scope.completeExceptionally(cause);
         }
         return unit;
      }
      case 18: {
         ChannelScope first = (ChannelScope)this.tradCom;
         ChannelScope second = (ChannelScope)this.fragment;
         Throwable cause = (Throwable)value;
         // Both scopes fail with the one cause, first then second; a null cause leaves both
         // untouched.
         if (cause != null) {
            first.completeExceptionally(cause);
            second.completeExceptionally(cause);
         }
         return unit;
      }
      case 19:
         return CarAnnualResultFragment.onBillText((CarAnnualResultFragment)this.tradCom, (Bill)this.fragment, (String)value);
      case 20:
         return CarAnnualResultFragment.onWalletBalanceResult((CarAnnualResultFragment)this.tradCom, (OneArgFunction)this.fragment, (WalletBalanceResult)value);
      case 22:
         return CarTaxInquiryFragment.onCarTaxInquiryOutput((CarTaxInquiryFragment)this.tradCom, (CarPlateNumber)this.fragment, (CarTaxInquiryOutput)value);
      case 23:
         return CarTaxInquiryFragment.onTaxGroupListOutput((CarTaxInquiryFragment)this.tradCom, (OneArgFunction)this.fragment, (TaxGroupListOutput3)value);
      case 24:
         return CarTaxResultFragment.onPaymentText((PaymentResult)this.tradCom, (CarTaxResultFragment)this.fragment, (String)value);
      case 25:
         return CarTollResultFragment.onWalletBalanceResult((CarTollResultFragment)this.tradCom, (OneArgFunction)this.fragment, (WalletBalanceResult)value);
      case 26:
         return CardToCardResultFragment.onEncryptionKey((CardToCardResultFragment)this.tradCom, (CardTransferInput)this.fragment, (EncryptionKey)value);
      case 27:
         return ChargeWalletFragment.onChargeInfoSelected((ChargeWalletFragment)this.tradCom, (OneArgFunction)this.fragment, (ChargeInfo)value);
      case 28:
         return ChargeWalletFragment.onAmountChanged((ChargeWalletFragment)this.tradCom, (ChargeInfo)this.fragment, (Double)value);
      default:
         return ChargeWalletFragment.onWalletChargeOutput((ChargeWalletFragment)this.tradCom, (ChargeGatewayList)this.fragment, (WalletChargeOutput)value);
      }
   }

   /**
    * Shortcut for branch 12, the BillCartFragment credit-output handler.
    */
   public CallbackRouter(BillCartFragment fragment, Thunk tradCom) {
      this.limit = 12;
      this.fragment = fragment;
      this.tradCom = tradCom;
   }
}
