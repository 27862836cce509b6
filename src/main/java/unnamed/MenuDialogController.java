/*
 * Connects a menu shown in a dialog to its presenter. A click runs the chosen item, a dismissal
 * closes the menu through the presenter, and a closing menu dismisses the dialog. Menu and back
 * presses are tracked from key down to key up, so a completed press closes the menu, while other
 * keys go to menu shortcuts. The menu and presenter must be set before clicks or keys arrive.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogController implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuCallback {
   public DialogHost dialog;
   public MenuBuilder menu;
   public MenuListPresenter presenter;

   @Override
   public final boolean canHandle(MenuBuilder subMenu) {
      return false;
   }

   @Override
   public final void onClick(DialogInterface dialogInterface, int which) {
      MenuBuilder menu = this.menu;
      MenuListPresenter presenter = this.presenter;
      // The presenter's adapter is created on the first click if absent and kept for later clicks;
      // which is a position in that adapter.
      SelectionAdapter current = presenter.adapter;
      SelectionAdapter adapter = current;
      if (current == null) {
         adapter = new SelectionAdapter(presenter);
         presenter.adapter = adapter;
      }

      menu.performItemAction(adapter.getItem(which), null, 0);
   }

   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      this.presenter.closeMenu(this.menu, true);
   }

   @Override
   public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
      MenuBuilder menu = this.menu;
      // 82 is KEYCODE_MENU, 4 is KEYCODE_BACK
      if (keyCode != 82 && keyCode != 4) {
         return menu.performShortcut(keyCode, event, 0);
      } else {
         // Action 0 is ACTION_DOWN: only the first, unrepeated down starts tracking, so holding
         // the key does not restart tracking.
         if (event.getAction() == 0 && event.getRepeatCount() == 0) {
            Window window = this.dialog.getWindow();
            if (window != null) {
               View decorView = window.getDecorView();
               if (decorView != null) {
                  KeyEvent.DispatcherState dispatcherState = decorView.getKeyDispatcherState();
                  if (dispatcherState != null) {
                     dispatcherState.startTracking(event, this);
                     return true;
                  }
               }
            }
         } else if (event.getAction() == 1 && !event.isCanceled()) {
            Window window = this.dialog.getWindow();
            if (window != null) {
               View decorView = window.getDecorView();
               if (decorView != null) {
                  KeyEvent.DispatcherState dispatcherState = decorView.getKeyDispatcherState();
                  if (dispatcherState != null && dispatcherState.isTracking(event)) {
                     menu.close(true);
                     dialogInterface.dismiss();
                     return true;
                  }
               }
            }
         }

         // Reached when tracking is unavailable or the event was not tracked.
         return menu.performShortcut(keyCode, event, 0);
      }
   }

   @Override
   public final void onStatusChanged(MenuBuilder closedMenu, boolean allMenusAreClosing) {
      if (allMenusAreClosing || closedMenu == this.menu) {
         DismissibleDialog dialog = this.dialog;
         if (dialog != null) {
            dialog.dismiss();
         }
      }

   }
}
