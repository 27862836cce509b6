/*
 * Inflates the sessions fragment layout with no parent and binds it into a
 * FragmentSessionsBinding, offered as one shared function object. Each required child view is
 * looked up by id in a fixed order. The current-session view is bound as a SessionItemBinding, and
 * the delete-all text view and the other-sessions list are kept. The two label text views are only
 * checked to be present. If any lookup fails, i still holds that view's id, so the error names the
 * missing resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class DatabindingInflater extends FunctionReferenceBase implements UnaryFunction {
    /**
     * Single shared instance; the constructor arguments describe the referenced inflate method to
     * the function-reference base.
     */
    public static final DatabindingInflater INFLATE_FUNCTION = new DatabindingInflater(1, FragmentSessionsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lir/elrira/ghabzino/databinding/FragmentSessionsBinding;", 0);

    @Override
    public final Object invoke(Object obj) {
        LayoutInflater inflater = (LayoutInflater) obj;
        // A null parent with attachToRoot false returns the inflated root itself, not yet attached
        // anywhere.
        View inflate = inflater.inflate(LayoutIds.fragment_sessions, null, false);
        int i = IdResources.currentSessionLayout;
        View findChildViewById = CommonUtils.findChildViewById(inflate, i);
        if (findChildViewById != null) {
            SessionItemBinding currentSession = SessionItemBinding.bind(findChildViewById);
            i = IdResources.currentSessionTextTv;
            if (((AppCompatTextView) CommonUtils.findChildViewById(inflate, i)) != null) {
                i = IdResources.deleteAllSessionsTv;
                AppCompatTextView appCompatTextView = (AppCompatTextView) CommonUtils.findChildViewById(inflate, i);
                if (appCompatTextView != null) {
                    i = IdResources.otherSessionsRv;
                    RecyclerView recyclerView = (RecyclerView) CommonUtils.findChildViewById(inflate, i);
                    if (recyclerView != null) {
                        i = IdResources.otherSessionsTextTv;
                        if (((AppCompatTextView) CommonUtils.findChildViewById(inflate, i)) != null) {
                            return new FragmentSessionsBinding((RelativeLayout) inflate, currentSession, appCompatTextView, recyclerView);
                        }
                    }
                }
            }
        }
        // i is the id of the first view that was not found, for example otherSessionsRv when the
        // list is missing.
        BindingExceptions.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        return null;
    }

    public DatabindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }
}
