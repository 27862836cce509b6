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
                ExpandableCardBinding card = (ExpandableCardBinding) target;
                card.getRoot().getClass();
                BillViewHelpersKt.animateViewsChange(card.getRoot());
                RecyclerView listRv = card.listRv;
                ViewVisibility.setVisible(listRv, !ViewVisibility.isVisible(listRv));
                BillViewHelpersKt.setDrawableResource(card.arrowIv, ViewVisibility.isVisible(listRv) ? IconResources.ic_arrow_up : IconResources.ic_arrow_down);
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
                RecyclerView materialListRv = materialCard.listRv;
                ViewVisibility.setVisible(materialListRv, !ViewVisibility.isVisible(materialListRv));
                BillViewHelpersKt.setDrawableResource(materialCard.arrowIv, ViewVisibility.isVisible(materialListRv) ? IconResources.ic_arrow_up : IconResources.ic_arrow_down);
                return;
            case 20:
                ExpandableTextCardBinding textCard = (ExpandableTextCardBinding) target;
                textCard.getRoot().getClass();
                BillViewHelpersKt.animateViewsChange(textCard.getRoot());
                AppCompatTextView descriptionTv = textCard.descriptionTv;
                ViewVisibility.setVisible(descriptionTv, !ViewVisibility.isVisible(descriptionTv));
                BillViewHelpersKt.setDrawableResource(textCard.arrowIv, ViewVisibility.isVisible(descriptionTv) ? IconResources.ic_arrow_up : IconResources.ic_arrow_down);
                return;
        }
    }
}
