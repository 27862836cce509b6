/*
 * One-argument callback for MessageDetailsFragment that routes its value by kind: 0 treats it as a
 * Bitmap for onBitmapReceived, and any other kind treats it as a Boolean for onDeleteResult.
 */
package unnamed;

import android.graphics.Bitmap;

import ir.elrira.ghabzino.ui.fragment.menu.MessageDetailsFragment;

public final class MessageDetailsResultHandler implements OneArgFunction {
   public final int kind;
   public final MessageDetailsFragment fragment;

   public MessageDetailsResultHandler(MessageDetailsFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return MessageDetailsFragment.onBitmapReceived(fragment, (Bitmap) value);
            default:
                // A value of the wrong type for the kind fails with ClassCastException at the
                // cast.
                return MessageDetailsFragment.onDeleteResult(fragment, (Boolean) value);
        }
    }
}
