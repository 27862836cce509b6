/*
 * Builds the bill cart screen binding from a LayoutInflater, a parent and an attach flag. invoke
 * inflates the layout, optionally attaches it, then looks up each required child by id in a fixed
 * order inside one labelled block. Views the binding keeps are held in locals, and the rest are
 * only checked for presence. The first missing id jumps out of the block to a failure that reports
 * that id's resource name, while a complete set yields a BillCartBinding built from the root and
 * fourteen kept views.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class FragmentBillCartBindingInflater extends c12 implements Function3<Object, Object, Object, Object> {
   /**
    * Shared instance; arity 3 matches the three arguments invoke takes, and the name and JVM
    * signature describe the inflate method it refers to.
    */
   public static final FragmentBillCartBindingInflater INSTANCE = new FragmentBillCartBindingInflater(3,
         BillCartBinding.class, "inflate",
         "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lir/elrira/ghabzino/databinding/FragmentBillCartBinding;",
         0);

   @Override
   public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
      // Arguments are cast without checks: a wrong type throws ClassCastException and a null
      // attach flag throws NullPointerException on unboxing.
      LayoutInflater inflater = (LayoutInflater)inflaterArg;
      ViewGroup parent = (ViewGroup)parentArg;
      boolean attachToParent = ((Boolean)attachArg).booleanValue();
      // Inflation never attaches directly; when attachToParent is true the root is added
      // afterwards but before any lookups, so even a failed lookup leaves the root inside parent.
      View root = inflater.inflate(LayoutIds.fragment_bill_cart, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      // id of the view being looked up; reported when it is missing
      int id;
      // Each failed lookup breaks out of this block with id still holding the id just tried, so
      // the message after the block names exactly that view, and no lookups after the first
      // failure are made.
      missingView: {
         id = ViewIds.addBillToCartBtn;
         View addBillToCartBtnView = CommonUtils.findChildViewById(root, id);
         if (addBillToCartBtnView == null) {
            break missingView;
         }
         // The two included buttons are bound differently: bind for the plain one, bindComponent
         // for the component one.
         IncludedButtonBinding addBillToCartBtn = IncludedButtonBinding.bind(addBillToCartBtnView);
         id = ViewIds.addBillToCartBtnComponent;
         View addBillToCartBtnComponentView = CommonUtils.findChildViewById(root, id);
         if (addBillToCartBtnComponentView == null) {
            break missingView;
         }
         IncludedButtonBinding addBillToCartBtnComponent = IncludedButtonBinding.bindComponent(addBillToCartBtnComponentView);
         id = ViewIds.billCartTv;
         // Presence-only check: the found view is cast and discarded, so the layout must contain
         // it even though the binding does not store it.
         if ((AppCompatTextView)CommonUtils.findChildViewById(root, id) == null) {
            break missingView;
         }
         id = ViewIds.billCountRl;
         if ((RelativeLayout)CommonUtils.findChildViewById(root, id) == null) {
            break missingView;
         }
         id = ViewIds.billCountTv;
         AppCompatTextView billCountTv = (AppCompatTextView)CommonUtils.findChildViewById(root, id);
         if (billCountTv == null) {
            break missingView;
         }
         id = ViewIds.billsRv;
         RecyclerView billsRv = (RecyclerView)CommonUtils.findChildViewById(root, id);
         if (billsRv == null) {
            break missingView;
         }
         id = ViewIds.bottomLayoutCl;
         if ((ConstraintLayout)CommonUtils.findChildViewById(root, id) == null) {
            break missingView;
         }
         id = ViewIds.collapseIndicatorIv;
         if ((AppCompatImageView)CommonUtils.findChildViewById(root, id) == null) {
            break missingView;
         }
         id = ViewIds.continueBtn;
         View continueBtnView = CommonUtils.findChildViewById(root, id);
         if (continueBtnView == null) {
            break missingView;
         }
         // The same AppCompatButton fills both view arguments of ButtonBinding, with 0 as its
         // third argument.
         AppCompatButton continueButton = (AppCompatButton)continueBtnView;
         ButtonBinding continueBtn = new ButtonBinding(continueButton, continueButton, 0);
         id = ViewIds.dataRl;
         if ((RelativeLayout)CommonUtils.findChildViewById(root, id) == null) {
            break missingView;
         }
         id = ViewIds.dividerView;
         if (CommonUtils.findChildViewById(root, id) == null) {
            break missingView;
         }
         id = ViewIds.emptyBillCartTv;
         if ((AppCompatTextView)CommonUtils.findChildViewById(root, id) == null) {
            break missingView;
         }
         id = ViewIds.emptyBillDescriptionTv;
         if ((AppCompatTextView)CommonUtils.findChildViewById(root, id) == null) {
            break missingView;
         }
         id = ViewIds.emptyCartIv;
         if ((AppCompatImageView)CommonUtils.findChildViewById(root, id) == null) {
            break missingView;
         }
         id = ViewIds.emptyCartRl;
         // Unlike the other empty-state views, which are only checked, emptyCartRl is kept for the
         // binding.
         RelativeLayout emptyCartRl = (RelativeLayout)CommonUtils.findChildViewById(root, id);
         if (emptyCartRl == null) {
            break missingView;
         }
         id = ViewIds.headerRl;
         if ((RelativeLayout)CommonUtils.findChildViewById(root, id) == null) {
            break missingView;
         }
         id = ViewIds.moreIv;
         AppCompatImageView moreIv = (AppCompatImageView)CommonUtils.findChildViewById(root, id);
         if (moreIv == null) {
            break missingView;
         }
         id = ViewIds.nested;
         if ((NestedScrollView)CommonUtils.findChildViewById(root, id) == null) {
            break missingView;
         }
         // The root itself must be a MotionLayout; any other root type throws ClassCastException
         // here even though every lookup so far succeeded.
         MotionLayout rootLayout = (MotionLayout)root;
         id = ViewIds.paymentGatewayDescriptionInfoIv;
         AppCompatImageView paymentGatewayDescriptionInfoIv = (AppCompatImageView)CommonUtils.findChildViewById(root, id);
         if (paymentGatewayDescriptionInfoIv == null) {
            break missingView;
         }
         id = ViewIds.paymentGatewayDescriptionRl;
         RelativeLayout paymentGatewayDescriptionRl = (RelativeLayout)CommonUtils.findChildViewById(root, id);
         if (paymentGatewayDescriptionRl == null) {
            break missingView;
         }
         id = ViewIds.paymentGatewayDescriptionTv;
         AppCompatTextView paymentGatewayDescriptionTv = (AppCompatTextView)CommonUtils.findChildViewById(root, id);
         if (paymentGatewayDescriptionTv == null) {
            break missingView;
         }
         id = ViewIds.paymentGatewayLl;
         if ((LinearLayout)CommonUtils.findChildViewById(root, id) == null) {
            break missingView;
         }
         id = ViewIds.paymentGatewayRv;
         RecyclerView paymentGatewayRv = (RecyclerView)CommonUtils.findChildViewById(root, id);
         if (paymentGatewayRv == null) {
            break missingView;
         }
         id = ViewIds.paymentGatewayTv;
         AppCompatTextView paymentGatewayTv = (AppCompatTextView)CommonUtils.findChildViewById(root, id);
         if (paymentGatewayTv == null) {
            break missingView;
         }
         id = ViewIds.paymentSectionRl;
         CardView paymentSectionRl = (CardView)CommonUtils.findChildViewById(root, id);
         if (paymentSectionRl == null) {
            break missingView;
         }
         id = ViewIds.topRl;
         if ((RelativeLayout)CommonUtils.findChildViewById(root, id) == null) {
            break missingView;
         }
         id = ViewIds.totalPaymentLl;
         if ((LinearLayout)CommonUtils.findChildViewById(root, id) == null) {
            break missingView;
         }
         id = ViewIds.totalPaymentTv;
         AppCompatTextView totalPaymentTv = (AppCompatTextView)CommonUtils.findChildViewById(root, id);
         if (totalPaymentTv == null) {
            break missingView;
         }
         // The root comes first, then the kept views in the same order they were looked up, which
         // must match the BillCartBinding constructor's parameter order.
         return new BillCartBinding(rootLayout, addBillToCartBtn, addBillToCartBtnComponent, billCountTv, billsRv,
               continueBtn, emptyCartRl, moreIv, paymentGatewayDescriptionInfoIv, paymentGatewayDescriptionRl,
               paymentGatewayDescriptionTv, paymentGatewayRv, paymentGatewayTv, paymentSectionRl, totalPaymentTv);
      }
      // Reached only through a break. For example, if billsRv is absent, id equals ViewIds.billsRv
      // and getResourceName turns it into the full resource name appended to the message.
      GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      // The null return is reached only if throwNullPointer returns normally.
      return null;
   }

   /**
    * Passes the arity, owning class, method name, JVM signature and flags straight to c12.
    */
   public FragmentBillCartBindingInflater(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
