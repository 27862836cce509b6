/*
 * Three-argument callback that picks one of many handlers by an integer action code, using
 * receiver as the target object. Most codes cast the three arguments to the types a screen
 * expects, call a static handler on a fragment or bottom sheet, and return its result. A few codes
 * do the work inline and return the unit value. Any code not listed falls to the default branch,
 * which treats the receiver as a bill view holder and clicks its root view.
 */
package unnamed;

import ir.elrira.ghabzino.ui.bottomSheet.AddNewBillToCartBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.OptionsSelectionBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.SelectCarPlateLetterBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.SelectCardBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.SelectCountryCodeBottomSheet;
import ir.elrira.ghabzino.ui.bottomSheet.SimpleDataItemsBottomSheet;
import ir.elrira.ghabzino.ui.fragment.history.HistoryFragment;
import ir.elrira.ghabzino.ui.fragment.home.MainFragment;
import ir.elrira.ghabzino.ui.fragment.inAppPayment.PaymentQueueBillsInAppPaymentFragment;
import ir.elrira.ghabzino.ui.fragment.inquiry.insurance.MobileInsurancePlansFragment;
import ir.elrira.ghabzino.ui.fragment.login.EnterOtpCodeFragment;
import ir.elrira.ghabzino.ui.fragment.menu.MenuFragment;
import ir.elrira.ghabzino.ui.fragment.menu.security.SecurityFragment;

public final class ClickOrDispatchAction implements TernaryFunction {
    /**
     * Selects the branch in invoke and must match the type of receiver, or the casts there throw
     * ClassCastException.
     */
    public final int action;
    public final Object receiver;

    /**
     * General constructor: the caller pairs a code with a matching receiver, for example 5 with a
     * MenuFragment.
     */
    public ClickOrDispatchAction(int i, Object obj) {
        this.action = i;
        this.receiver = obj;
    }

    /**
     * Builds the unlock action (code 8); the selector is not kept.
     */
    public ClickOrDispatchAction(CoroutineLock lock, LockSelector selector) {
        this.action = 8;
        this.receiver = lock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UnitValue unit = UnitValue.INSTANCE;
        Object target = this.receiver;
        switch (this.action) {
            case 0:
                return AddNewBillToCartBottomSheet.onProductSelected((AddNewBillToCartBottomSheet) target, (DirectPaymentCard) obj, (Integer) obj2, (Integer) obj3);
            // The error is passed to the handler, and the second and third arguments are ignored.
            case 1: {
                ErrorHandler handler = (ErrorHandler) target;
                Throwable it = (Throwable) obj;
                handler.invoke(it);
                return unit;
            }
            case 2:
                return EnterOtpCodeFragment.onLoginMethodSelected((EnterOtpCodeFragment) target, (OtpOptions.Item) obj, (Integer) obj2, (Integer) obj3);
            case 3:
                return HistoryFragment.onItemSelectionChanged((HistoryFragment) target, (BillItem2) obj, (Boolean) obj2, (Integer) obj3);
            case 4:
                return MainFragment.updateMenuBadge((MainFragment) target, (Boolean) obj, (Long) obj2, (Long) obj3);
            case 5:
                return MenuFragment.onMenuItemClicked((MenuFragment) target, (MenuEntry) obj, (Integer) obj2, (Integer) obj3);
            case 6:
                return MenuFragment.updateMessageBadge((MenuBadgeHost) target, (Boolean) obj, (Long) obj2, (Long) obj3);
            case 7:
                return MobileInsurancePlansFragment.onPlanSelected((MobileInsurancePlansFragment) target, obj, (Integer) obj2, (Integer) obj3);
            // Clears the lock's owner through OWNER before unlocking with a null owner.
            case 8: {
                CoroutineLock lock = (CoroutineLock) target;
                CoroutineLock.OWNER.set(lock, null);
                lock.unlock(null);
                return unit;
            }
            case 9:
                return OptionsSelectionBottomSheet.onOptionSelected((OptionsSelectionBottomSheet) target, (SelectableOption) obj, (Integer) obj2, (Integer) obj3);
            case 10:
                // Unlike the other codes, this one casts its third argument to String rather than
                // Integer.
                return PaymentQueueBillsInAppPaymentFragment.payBillWithPin((PaymentQueueBillsInAppPaymentFragment) target, (InquiryHolder) obj, (Integer) obj2, (String) obj3);
            case 11:
                return SecurityFragment.onLockTimeSelected((SecurityFragment) target, (SimpleData) obj, (Integer) obj2, (Integer) obj3);
            case 12:
                return SelectCarPlateLetterBottomSheet.onPlateLetterClicked((SelectCarPlateLetterBottomSheet) target, (String) obj, (Integer) obj2, (Integer) obj3);
            case 13:
                return SelectCardBottomSheet.onCardSelected((SelectCardBottomSheet) target, (BankCard) obj, (Integer) obj2, (Integer) obj3);
            case 14:
                return SelectCountryCodeBottomSheet.onCountryCodeItemSelected((SelectCountryCodeBottomSheet) target, (Country) obj, (Integer) obj2, (Integer) obj3);
            // Releases the permit pool and ignores all three arguments.
            case 15: {
                PermitPool permitPool = (PermitPool) target;
                permitPool.release();
                return unit;
            }
            case 16:
                return SimpleDataItemsBottomSheet.onItemSelected((SimpleDataItemsBottomSheet) target, (SimpleData) obj, (Integer) obj2, (Integer) obj3);
            // A null inquiry type is skipped; otherwise only its value reaches the callback.
            case 17: {
                SelectionCallback callback = (SelectionCallback) target;
                InquiryType inquiryType = (InquiryType) obj;
                if (inquiryType != null) {
                    callback.invoke(inquiryType.value);
                }
                return unit;
            }
            // Any code without a case above, such as 18, lands here, and the receiver must then be
            // a BillViewHolder.
            default: {
                BaseViewHolder holder = (BillViewHolder) target;
                holder.rootView.performClick();
                return unit;
            }
        }
    }
}
