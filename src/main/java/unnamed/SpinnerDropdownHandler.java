/*
 * Touch forwarder for a spinner's dropdown: getPopup exposes the stored popup, and showDropdown
 * acts on the stored spinner.
 */
package unnamed;

public final class SpinnerDropdownHandler extends PopupTouchForwarder {
    public final androidx.appcompat.widget.b spinner;
    public final SpinnerDropdownPopup popup;

    public SpinnerDropdownHandler(androidx.appcompat.widget.b spinner, androidx.appcompat.widget.b source, SpinnerDropdownPopup popup) {
        super(source);
        this.spinner = spinner;
        this.popup = popup;
    }

    @Override
    public final ShowablePopup getPopup() {
        return this.popup;
    }

    @Override
    public final boolean showDropdown() {
        androidx.appcompat.widget.b spinner = this.spinner;
        // The call with the spinner's text direction and alignment runs only when the popup check
        // returns false. Either way, the method returns true.
        if (!spinner.getInternalPopup().a()) {
            spinner.f.m(spinner.getTextDirection(), spinner.getTextAlignment());
        }
        return true;
    }
}
