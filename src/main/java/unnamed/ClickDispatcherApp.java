package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's own ids of ClickDispatcher, moved out of that merged class (the rest stands in
 * ClickDispatcher.java): 3, 19 and 20 expand or collapse a card, 5 and 15 run the input's action. id selects the
 * action and the expected type of target, so a wrong pairing throws ClassCastException on click.
 */
public final class ClickDispatcherApp implements View.OnClickListener {
    public final int id;
    public final Object target;

    public ClickDispatcherApp(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int id = this.id;
        Object target = this.target;
        switch (id) {
            case 3:
                // Cases 3, 19 and 20 expand or collapse a card. The change is animated before
                // visibility flips, and the arrow then shows up when the content is visible.
                ExpandableCardBinding to = (ExpandableCardBinding) target;
                to.getRoot().getClass();
                BillViewHelpersKt.animateViewsChange(to.getRoot());
                RecyclerView view1 = to.listRv;
                ViewVisibility.setVisible(view1, !ViewVisibility.isVisible(view1));
                BillViewHelpersKt.setDrawableResource(to.arrowIv, ViewVisibility.isVisible(view1) ? IconResources.ic_arrow_up : IconResources.ic_arrow_down);
                return;
            case 5:
                ((Thunk) target).invoke();
                return;
            case 15:
                ((Thunk) target).invoke();
                return;
            case 19:
                ExpandableMaterialCardBinding materialCard = (ExpandableMaterialCardBinding) target;
                materialCard.getRoot().getClass();
                BillViewHelpersKt.animateViewsChange(materialCard.getRoot());
                RecyclerView view2 = materialCard.listRv;
                ViewVisibility.setVisible(view2, !ViewVisibility.isVisible(view2));
                BillViewHelpersKt.setDrawableResource(materialCard.arrowIv, ViewVisibility.isVisible(view2) ? IconResources.ic_arrow_up : IconResources.ic_arrow_down);
                return;
            case 20:
                ExpandableTextCardBinding textCard = (ExpandableTextCardBinding) target;
                textCard.getRoot().getClass();
                BillViewHelpersKt.animateViewsChange(textCard.getRoot());
                AppCompatTextView view4 = textCard.descriptionTv;
                ViewVisibility.setVisible(view4, !ViewVisibility.isVisible(view4));
                BillViewHelpersKt.setDrawableResource(textCard.arrowIv, ViewVisibility.isVisible(view4) ? IconResources.ic_arrow_up : IconResources.ic_arrow_down);
                return;
        }
    }
}
