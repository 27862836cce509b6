/*
 * Inflates the history screen's main content layout and checks, one by one, that every required
 * child view exists. It then builds a FragmentHistoryMainContentBinding from the views it keeps.
 * INSTANCE serves as a one-argument function that takes a LayoutInflater. The lookups form a
 * nested chain, so the first missing view ends the chain and leads to the error at the bottom.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/** Inflates the main content of the history screen and binds its child views. */
public final class FragmentHistoryMainContentInflater extends c12 implements OneArgFunction {
    /**
     * The arguments describe the function reference to the c12 base: arity 1, the binding class,
     * the name inflate and its JVM signature.
     */
    public static final FragmentHistoryMainContentInflater INSTANCE = new FragmentHistoryMainContentInflater(1, FragmentHistoryMainContentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lir/elrira/ghabzino/databinding/FragmentHistoryMainContentBinding;", 0);

    public FragmentHistoryMainContentInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        // Forces a NullPointerException on a null argument; the argument must be a LayoutInflater.
        p1.getClass();
        // Inflates with no parent and attach set to false, so the caller is left to attach the
        // returned root.
        View rootView = ((LayoutInflater) p1).inflate(R.layout.fragment_history_main_content, null, false);
        // id always holds the view being checked, so when a lookup fails it still names the
        // missing view for the error message.
        int id = R.id.arrowDownIv;
        // arrowDownIv, collapseIndicatorIv, dataRl, filterIv and noHistoryIv are only checked for
        // presence and are not stored in the binding.
        if (((AppCompatImageView) CommonUtils.findChildViewById(rootView, id)) != null) {
            id = R.id.billTypeFilterRl;
            RelativeLayout billTypeFilterRl = (RelativeLayout) CommonUtils.findChildViewById(rootView, id);
            if (billTypeFilterRl != null) {
                id = R.id.collapseIndicatorIv;
                if (((AppCompatImageView) CommonUtils.findChildViewById(rootView, id)) != null) {
                    id = R.id.dataRl;
                    if (((RelativeLayout) CommonUtils.findChildViewById(rootView, id)) != null) {
                        id = R.id.filterIv;
                        if (((AppCompatImageView) CommonUtils.findChildViewById(rootView, id)) != null) {
                            id = R.id.filterTv;
                            AppCompatTextView filterTv = (AppCompatTextView) CommonUtils.findChildViewById(rootView, id);
                            if (filterTv != null) {
                                id = R.id.filtersLl;
                                LinearLayout filtersLl = (LinearLayout) CommonUtils.findChildViewById(rootView, id);
                                if (filtersLl != null) {
                                    id = R.id.historyItemsRv;
                                    RecyclerView historyItemsRv = (RecyclerView) CommonUtils.findChildViewById(rootView, id);
                                    if (historyItemsRv != null) {
                                        // The layout's root must be a RelativeLayout, or this cast
                                        // throws.
                                        RelativeLayout rootRl = (RelativeLayout) rootView;
                                        id = R.id.loadingProgressBar;
                                        ProgressBar loadingProgressBar = (ProgressBar) CommonUtils.findChildViewById(rootView, id);
                                        if (loadingProgressBar != null) {
                                            id = R.id.noHistoryIv;
                                            if (((AppCompatImageView) CommonUtils.findChildViewById(rootView, id)) != null) {
                                                id = R.id.noHistoryRl;
                                                RelativeLayout noHistoryRl = (RelativeLayout) CommonUtils.findChildViewById(rootView, id);
                                                if (noHistoryRl != null) {
                                                    id = R.id.noHistoryTv;
                                                    AppCompatTextView noHistoryTv = (AppCompatTextView) CommonUtils.findChildViewById(rootView, id);
                                                    if (noHistoryTv != null) {
                                                        id = R.id.searchInputComponent;
                                                        View searchInputComponent = CommonUtils.findChildViewById(rootView, id);
                                                        if (searchInputComponent != null) {
                                                            // The search input is bound as a nested
                                                            // AmountSummaryBinding, and the binding object, not
                                                            // the raw view, goes into the result.
                                                            AmountSummaryBinding bind = AmountSummaryBinding.bind(searchInputComponent);
                                                            id = R.id.tempView;
                                                            View tempView = CommonUtils.findChildViewById(rootView, id);
                                                            if (tempView != null) {
                                                                // The argument order must follow the binding
                                                                // constructor's parameters; every view here has
                                                                // already been checked as non-null.
                                                                return new FragmentHistoryMainContentBinding(rootRl, billTypeFilterRl, filterTv, filtersLl, historyItemsRv, loadingProgressBar, noHistoryRl, noHistoryTv, bind, tempView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the last checked id
        // into a readable name for the message.
        GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
