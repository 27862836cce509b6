/*
 * Holds typed references to the views of the fragment_base_result_main_content layout and builds
 * them by inflating that layout and checking each required child. inflate checks the children in a
 * fixed order. It stops at the first one that is missing and reports that view's resource name;
 * otherwise it passes the found views to the constructor. The constructor stores each view under
 * its own name and again under several alias fields, so an alias and its source always hold the
 * same view object. The suggestion component is kept twice: as a LayoutBinding built during
 * inflate, and as a ComponentSuggestionServicesBinding bound from the same root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class BaseResultMainContentBinding implements RootViewBinding {
    public final RelativeLayout root;
    public final RelativeLayout collapseIndicatorRl;
    public final LinearLayout insiderContentFl;
    public final RelativeLayout relative;
    public final RecyclerView resultsRv;
    /**
     * Built by inflate from the included suggestion component view together with its
     * suggestionServicesRv list.
     */
    public final LayoutBinding suggestionServicesComponent;
    // names other callers give these views
    public final RelativeLayout rvLayoutContainer;
    public final RelativeLayout rlRVResultSideActionsContainer;
    public final LinearLayout llInsiderContentContainer;
    public final LinearLayout llMoshtaghatResultContainer;
    public final RecyclerView recyclerView;
    public final RecyclerView resultRv;
    public final RecyclerView fragmentBaseResultMainContentRecycler;
    public final RecyclerView paymentList;
    public final ir.elrira.ghabzino.databinding.ComponentSuggestionServicesBinding suggestion;

    public BaseResultMainContentBinding(RelativeLayout root, RelativeLayout collapseIndicatorRl,
            LinearLayout insiderContentFl, RelativeLayout relative, RecyclerView resultsRv,
            LayoutBinding suggestionServicesComponent) {
        this.root = root;
        this.collapseIndicatorRl = collapseIndicatorRl;
        this.insiderContentFl = insiderContentFl;
        this.relative = relative;
        this.resultsRv = resultsRv;
        this.suggestionServicesComponent = suggestionServicesComponent;
        // Each alias is filled from a constructor argument rather than looked up again, so
        // relative, collapseIndicatorRl, insiderContentFl and resultsRv each appear under more
        // than one field.
        this.rvLayoutContainer = relative;
        this.rlRVResultSideActionsContainer = collapseIndicatorRl;
        this.llInsiderContentContainer = insiderContentFl;
        this.llMoshtaghatResultContainer = insiderContentFl;
        this.recyclerView = resultsRv;
        this.resultRv = resultsRv;
        this.fragmentBaseResultMainContentRecycler = resultsRv;
        this.paymentList = resultsRv;
        // Binds a second wrapper over the same root view that suggestionServicesComponent holds,
        // so both bindings refer to one view tree.
        this.suggestion = ir.elrira.ghabzino.databinding.ComponentSuggestionServicesBinding.bind(suggestionServicesComponent.root);
    }

    /**
     * Inflates without a parent, so the root gets no parent layout params until a caller attaches
     * it. id always holds the view currently being checked, and that is the view the error message
     * names when a lookup comes back null.
     */
    public static BaseResultMainContentBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(ResourceIds.fragment_base_result_main_content, (ViewGroup) null, false);
        // collapseIndicatorIv, and later nestedScrollView, must exist for inflate to succeed but
        // are not stored in the binding.
        int id = ViewIds.collapseIndicatorIv;
        AppCompatImageView imageView = (AppCompatImageView) CommonUtils.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds.collapseIndicatorRl;
            RelativeLayout relativeLayout = (RelativeLayout) CommonUtils.findChildViewById(view, id);
            if (relativeLayout != null) {
                id = ViewIds.insiderContentFl;
                LinearLayout linearLayout = (LinearLayout) CommonUtils.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = ViewIds.nestedScrollView;
                    NestedScrollView nestedScrollView = (NestedScrollView) CommonUtils.findChildViewById(view, id);
                    if (nestedScrollView != null) {
                        id = ViewIds.relative;
                        RelativeLayout relativeLayout2 = (RelativeLayout) CommonUtils.findChildViewById(view, id);
                        if (relativeLayout2 != null) {
                            id = ViewIds.resultsRv;
                            RecyclerView recyclerView = (RecyclerView) CommonUtils.findChildViewById(view, id);
                            if (recyclerView != null) {
                                id = ViewIds.suggestionServicesComponent;
                                View findChildViewById = CommonUtils.findChildViewById(view, id);
                                if (findChildViewById != null) {
                                    // These two lookups search inside the included component, not
                                    // the whole layout, so their IDs must live in that component.
                                    int id2 = ViewIds.descriptionTv;
                                    AppCompatTextView textView = (AppCompatTextView) CommonUtils.findChildViewById(findChildViewById, id2);
                                    if (textView != null) {
                                        id2 = ViewIds.suggestionServicesRv;
                                        RecyclerView recyclerView2 = (RecyclerView) CommonUtils.findChildViewById(findChildViewById, id2);
                                        if (recyclerView2 != null) {
                                            LayoutBinding layoutBinding = new LayoutBinding((RelativeLayout) findChildViewById, recyclerView2, 1);
                                            return new BaseResultMainContentBinding((RelativeLayout) view, relativeLayout, linearLayout, relativeLayout2, recyclerView, layoutBinding);
                                        }
                                    }
                                    // Moves the inner ID into id so the message names the missing
                                    // child of the component, resolved through that component's
                                    // resources.
                                    id = id2;
                                    GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(findChildViewById.getResources().getResourceName(id)));
                                    return null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup from collapseIndicatorIv through suggestionServicesComponent
        // returns null; the null return follows only if GeneralHelper.throwNullPointer returns.
        GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
