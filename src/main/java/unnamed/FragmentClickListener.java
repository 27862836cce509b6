/*
 * Routes a view click to one of four static handlers on a result fragment, chosen by the action id
 * given at construction.
 */
package unnamed;

import android.view.View;

import ir.elrira.ghabzino.ui.base.BaseResultFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final BaseResultFragment fragment;

    public FragmentClickListener(BaseResultFragment baseResultFragment, int id) {
        this.action = id;
        this.fragment = baseResultFragment;
    }

    @Override
    public final void onClick(View view) {
        int id = this.action;
        BaseResultFragment baseResultFragment = this.fragment;
        // Ids 0, 1 and 2 pick the primary, secondary and tertiary handlers; any other id,
        // negatives included, goes to the default handler.
        switch (id) {
            case 0:
                BaseResultFragment.onPrimaryButtonClick(baseResultFragment, view);
                break;
            case 1:
                BaseResultFragment.onSecondaryButtonClick(baseResultFragment, view);
                break;
            case 2:
                BaseResultFragment.onTertiaryButtonClick(baseResultFragment, view);
                break;
            default:
                BaseResultFragment.onDefaultButtonClick(baseResultFragment, view);
                break;
        }
    }
}
