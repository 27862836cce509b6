/*
 * Binds a RelativeLayout root to its RecyclerView child; getRoot hands back the layout, and the
 * public recycler field gives direct access to the list.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerLayoutBinding implements RootViewBinding {


    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;


    public RecyclerLayoutBinding(RelativeLayout rootView, RecyclerView recyclerView) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }



}
