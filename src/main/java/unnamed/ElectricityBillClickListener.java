/*
 * One click listener class for two buttons on the electricity bill summary. Type 0 opens the
 * details, and any other value downloads the bill image. Each action calls a static fragment
 * method with the clicked view.
 */
package unnamed;

import android.view.View;

import ir.elrira.ghabzino.ui.fragment.result.ElectricityBillResultSummaryFragment;

public final class ElectricityBillClickListener implements View.OnClickListener {

    public final int type;
    public final ElectricityBillResultSummaryFragment fragment;

    public ElectricityBillClickListener(ElectricityBillResultSummaryFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        ElectricityBillResultSummaryFragment electricityBillResultSummaryFragment = this.fragment;
        switch (type) {
            case 0:
                ElectricityBillResultSummaryFragment.onDetailButtonClick(electricityBillResultSummaryFragment, view);
                return;
            default:
                ElectricityBillResultSummaryFragment.onDownloadImageButtonClick(electricityBillResultSummaryFragment, view);
                return;
        }
    }
}
