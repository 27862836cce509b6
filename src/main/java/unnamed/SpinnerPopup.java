/*
 * Shows an AppCompatSpinner's choices in a single-choice alert dialog. setAdapter and setTitle
 * only store the adapter and the hint; setBounds builds and shows the dialog from them. Picking an
 * entry in onClick updates the spinner and closes the dialog. The offset and background setters do
 * nothing here.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

public final class SpinnerPopup implements DropdownPopup, DialogInterface.OnClickListener {
    public DropdownAdapter adapter;
    public CharSequence hintText;
    /**
     * Set while a dialog built by setBounds exists; dismiss closes it and sets this back to null.
     */
    public AlertDialogBuilder popupDialog;
    public final AppCompatSpinner spinner;

    @Override
    public final Drawable getBackground() {
        return null;
    }

    @Override
    public final int getHeight() {
        return 0;
    }

    @Override
    public final int getSelectedPosition() {
        return 0;
    }

    @Override
    public final void setAdapter(ListAdapter listAdapter) {
        this.adapter = (DropdownAdapter) listAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The selection is set first; the item click runs only when the spinner has an item click
        // listener, with the id taken from the adapter.
        this.spinner.setSelection(i);
        if (this.spinner.getOnItemClickListener() != null) {
            this.spinner.performItemClick(null, i, this.adapter.getItemId(i));
        }
        dismiss();
    }

    @Override
    public final void setHorizontalOffset(int i) {
    }

    @Override
    public final void setVerticalOffset(int i) {
    }

    public SpinnerPopup(AppCompatSpinner appCompatSpinner) {
        this.spinner = appCompatSpinner;
    }

    @Override
    public final void dismiss() {
        AlertDialogBuilder popupDialog = this.popupDialog;
        // Calling dismiss with no dialog open does nothing.
        if (popupDialog != null) {
            popupDialog.dismiss();
            this.popupDialog = null;
        }
    }

    @Override
    public final CharSequence getTitle() {
        return this.hintText;
    }

    @Override
    public final boolean isShowing() {
        AlertDialogBuilder popupDialog = this.popupDialog;
        if (popupDialog != null) {
            return popupDialog.isShowing();
        }
        return false;
    }

    @Override
    public final void setSelection(int i) {
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.hintText = charSequence;
    }

    @Override
    public final void setBackground(Drawable drawable) {
    }

    @Override
    public final void setBounds(int textDirection, int textAlignment) {
        // Without an adapter, no dialog is built or shown.
        if (this.adapter == null) {
            return;
        }
        AppCompatSpinner appCompatSpinner = this.spinner;
        StateHolder builder = new StateHolder(appCompatSpinner.getPopupContext());
        AlertParams params = (AlertParams) builder.data;
        CharSequence charSequence = this.hintText;
        if (charSequence != null) {
            params.mTitle = charSequence;
        }
        DropdownAdapter dropdownAdapter = this.adapter;
        // The spinner's current selection becomes the checked entry, and this object receives the
        // click on an entry.
        int selectedItemPosition = appCompatSpinner.getSelectedItemPosition();
        params.mAdapter = dropdownAdapter;
        params.mOnClickListener = this;
        params.mCheckedItem = selectedItemPosition;
        params.mIsSingleChoice = true;
        // Each call builds a new dialog and stores it, replacing any earlier reference.
        View listView = (this.popupDialog = builder.build()).alert.mListView;
        // Direction and alignment are applied to the list view after build and before show.
        listView.setTextDirection(textDirection);
        listView.setTextAlignment(textAlignment);
        this.popupDialog.show();
    }
}
