/*
 * Fills the accessibility node and events for a material TextInputLayout's edit text. The default
 * delegate fills the node first. The method then picks the spoken text from the typed text, the
 * hint and the placeholder, and sets hint state, max length, error and label links. Finally the
 * delegate reached through the layout's c field adds its own node info; events follow the same
 * base-then-c order.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        String hintText;
        // The default delegate runs first so that every setting below overwrites its values on the
        // same node.
        this.defaultDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        EditText editText = this.textInputLayout.getEditText();
        // The instanceof test also rejects a null edit text, so text is null when the layout has
        // none.
        CharSequence text = editText instanceof EditText ? editText.getText() : null;
        CharSequence hint = this.textInputLayout.getHint();
        CharSequence error = this.textInputLayout.getError();
        CharSequence placeholderText = this.textInputLayout.getPlaceholderText();
        int counterMaxLength = this.textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = this.textInputLayout.getCounterOverflowDescription();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean placeholderSuppressed = this.textInputLayout.o1;
        boolean errorEmpty = TextUtils.isEmpty(error);
        // showError is set when there is an error text, or otherwise when a counter-overflow
        // description exists. That description then stands in as the error at the end.
        boolean showError = true;
        if (errorEmpty) {
            showError = !TextUtils.isEmpty(counterOverflowDescription);
        }
        if (!hintEmpty) {
            hintText = hint.toString();
        } else {
            hintText = "";
        }
        StartLayout indicatorViewController = this.textInputLayout.b;
        View labelView = indicatorViewController.labelView;
        int visibility = labelView.getVisibility();
        int sdkInt = Build.VERSION.SDK_INT;
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        // Visibility 0 is View.VISIBLE. A visible labelView becomes the node's label target and,
        // on API 22 and later, traversal moves after it. Otherwise traversal moves after the icon
        // button.
        if (visibility == 0) {
            accessibilityNodeInfo.setLabelFor(labelView);
            if (sdkInt >= 22) {
                NodeInfoApi22.setTraversalAfter(labelView, accessibilityNodeInfo);
            }
        } else {
            CheckableImageButton checkableImageButton = indicatorViewController.iconButton;
            if (sdkInt >= 22) {
                NodeInfoApi22.setTraversalAfter(checkableImageButton, accessibilityNodeInfo);
            }
        }
        // Text priority is the typed text, then the hint, then the placeholder. With empty text,
        // hint "Name", placeholder "ABC" and o1 false, the text becomes "Name, ABC".
        if (!textEmpty) {
            nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            nodeInfo.setText(hintText);
            if (!placeholderSuppressed && placeholderText != null) {
                nodeInfo.setText(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            nodeInfo.setText(placeholderText);
        }
        // From API 26 the hint has its own field. Earlier versions fold it into the text after any
        // typed text, so "abc" and "Name" give "abc, Name", replacing the text set above. The
        // showing-hint flag is true only while the typed text is empty.
        if (!TextUtils.isEmpty(hintText)) {
            if (sdkInt >= 26) {
                nodeInfo.setHintText(hintText);
            } else {
                if (!textEmpty) {
                    hintText = text + ", " + hintText;
                }
                nodeInfo.setText(hintText);
            }
            boolean showingHintText = textEmpty;
            if (sdkInt >= 26) {
                accessibilityNodeInfo.setShowingHintText(showingHintText);
            } else {
                nodeInfo.setBooleanProperty(4, showingHintText);
            }
        }
        // -1 clears the max length. The counter limit is reported only when the length equals it
        // exactly: 10 characters with a limit of 10 report 10, while 9 characters report -1.
        int maxLength = -1;
        if (text != null && text.length() == counterMaxLength) {
            maxLength = counterMaxLength;
        }
        accessibilityNodeInfo.setMaxTextLength(maxLength);
        if (showError) {
            if (errorEmpty) {
                error = counterOverflowDescription;
            }
            accessibilityNodeInfo.setError(error);
        }
        // When the layout's m field holds a label text view, it replaces the label target set
        // earlier.
        AppCompatTextView appCompatTextView = this.textInputLayout.m.labelTextView;
        if (appCompatTextView != null) {
            accessibilityNodeInfo.setLabelFor(appCompatTextView);
        }
        this.textInputLayout.c.getDelegate().initializeNodeInfo(nodeInfo);
    }

    @Override
    public void onPopulateAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        // The base populates the event first, then the delegate from the layout's c field adds its
        // part.
        super.onPopulateAccessibilityEvent(view, accessibilityEvent);
        this.textInputLayout.c.getDelegate().populateEvent(accessibilityEvent);
    }
}
