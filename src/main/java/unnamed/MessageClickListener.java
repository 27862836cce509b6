/*
 * A single click listener that sends a click to one of three static handlers of
 * MessageDetailsFragment, chosen by the action code. Each handler gets the notification, list
 * position, fragment and clicked view that were fixed when the listener was built. Action 0 goes
 * to the other-button handler, 1 to the first-button handler, and any other value to the
 * second-button handler.
 */
package unnamed;

import android.view.View;

import ir.elrira.ghabzino.ui.fragment.menu.MessageDetailsFragment;
import ir.elrira.pushsdk.model.api.NotificationObject;

public final class MessageClickListener implements View.OnClickListener {
    public final int action;
    public final NotificationObject notification;
    public final int position;
    public final MessageDetailsFragment fragment;

    public MessageClickListener(NotificationObject notificationObject, int position, MessageDetailsFragment messageDetailsFragment, int action) {
        this.action = action;
        this.notification = notificationObject;
        this.position = position;
        this.fragment = messageDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        MessageDetailsFragment messageDetailsFragment = this.fragment;
        int position = this.position;
        NotificationObject notificationObject = this.notification;
        // Unknown action codes fall into default, so they act like the second button.
        switch (action) {
            case 0:
                MessageDetailsFragment.onOtherButtonClicked$lambda$7(notificationObject, position, messageDetailsFragment, view);
                return;
            case 1:
                MessageDetailsFragment.onFirstButtonClicked$lambda$5(notificationObject, position, messageDetailsFragment, view);
                return;
            default:
                MessageDetailsFragment.onSecondButtonClicked$lambda$6(notificationObject, position, messageDetailsFragment, view);
                return;
        }
    }
}
