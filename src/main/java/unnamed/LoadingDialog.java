/*
 * Builds the progress dialog in code, with no layout resource. The constructor stores the text,
 * and onCreate lays out the views when the dialog is first shown.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The OCR SDK's waiting dialog: a spinner over the description text. It can't be cancelled by the
 * user; the owner dismisses it.
 */
public final class LoadingDialog extends Dialog {
    public final String description;

    public LoadingDialog(Context context, String description) {
        super(context);
        this.description = description;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Turns 24 dp into pixels; at density 1.5 this gives 36 px, and the cast drops any
        // fraction.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        // The spinner is added first, so it sits above the text in the vertical layout.
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setText(description);
        content.addView(text);
        // The bare LinearLayout becomes the whole content, so the window has no title or buttons
        // of its own.
        setContentView(content);
    }
}
