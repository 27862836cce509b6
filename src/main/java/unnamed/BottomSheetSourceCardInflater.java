/*
 * Inflates the source-card bottom sheet layout and builds its binding; it is called through one
 * shared function-reference instance that takes a LayoutInflater. Required children are looked up
 * one after another, and the first missing one stops the chain and is reported by its resource
 * name. Otherwise the result is a binding holding the RelativeLayout root, the button binding and
 * the RecyclerView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class BottomSheetSourceCardInflater extends FunctionReference implements OneArgFunction {

    public static final BottomSheetSourceCardInflater INSTANCE = new BottomSheetSourceCardInflater(1, BottomSheetSourceCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lir/elrira/ghabzino/databinding/BottomSheetSourceCardBinding;", 0);

    public BottomSheetSourceCardInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object p0) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        // Throws a NullPointerException straight away if the inflater is null.
        layoutInflater.getClass();
        // Inflated with no parent and not attached, so attaching the root is left to the caller.
        View inflate = layoutInflater.inflate(ResourceIds.bottom_sheet_source_card, null, false);
        // holds the id of the view being looked up, for the error message
        int i = ViewIds.addNewCardBtnComponent;
        View findChildViewById2 = CommonUtils.findChildViewById(inflate, i);
        if (findChildViewById2 != null) {
            ButtonStatusBinding bindButtonTextAlt = ButtonStatusBinding.bindButtonTextAlt(findChildViewById2);
            i = ViewIds.descriptionTv;
            // The description view is only checked for presence; it is not kept in the binding.
            if (((AppCompatTextView) CommonUtils.findChildViewById(inflate, i)) != null) {
                i = ViewIds.previousCardsRv;
                RecyclerView recyclerView = (RecyclerView) CommonUtils.findChildViewById(inflate, i);
                if (recyclerView != null) {
                    return new BottomSheetSourceCardBinding((RelativeLayout) inflate, bindButtonTextAlt, recyclerView);
                }
            }
        }
        GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
