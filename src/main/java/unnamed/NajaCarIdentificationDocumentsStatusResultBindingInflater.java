/*
 * Exposes a view-binding inflate step as a one-argument function object. Given a LayoutInflater,
 * it inflates the status-result layout and finds its RecyclerView by ID. It then wraps the root
 * and that list in a binding. The single shared INSTANCE carries the reflective description of the
 * static inflate method.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class NajaCarIdentificationDocumentsStatusResultBindingInflater extends FunctionReferenceImpl implements Function1 {
    public static final NajaCarIdentificationDocumentsStatusResultBindingInflater INSTANCE = new NajaCarIdentificationDocumentsStatusResultBindingInflater(1, NajaCarIdentificationDocumentsStatusResultBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lir/elrira/ghabzino/databinding/FragmentNajaCarIdentificationDocumentsStatusResultBinding;", 0);

    public NajaCarIdentificationDocumentsStatusResultBindingInflater(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root, which is later cast to RelativeLayout.
        View view = inflater.inflate(AppLayouts.fragment_naja_car_identification_documents_status_result, null, false);
        int carIdentificationDocumentsStatusRv = AppIds.carIdentificationDocumentsStatusRv;
        RecyclerView recyclerView = (RecyclerView) CommonUtils.findChildViewById(view, carIdentificationDocumentsStatusRv);
        // A null lookup means the layout lacks the required list. No binding is built, and the
        // error message names the ID's resource.
        if (recyclerView != null) {
            return new NajaCarIdentificationDocumentsStatusResultBinding((RelativeLayout) view, recyclerView);
        }
        BindingExceptions.throwNullPointer("Missing required view with ID: "
                .concat(view.getResources().getResourceName(carIdentificationDocumentsStatusRv)));
        return null;
    }
}
