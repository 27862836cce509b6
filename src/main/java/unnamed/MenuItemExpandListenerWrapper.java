/*
 * Adapts an action-expand listener so that it receives menu items passed through the converter
 * first. Both expand and collapse convert the item, delegate, and return the delegate's result
 * unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class MenuItemExpandListenerWrapper implements MenuItem.OnActionExpandListener {
   public final MenuItemConverter converter;
   public final MenuItem.OnActionExpandListener delegate;

   public MenuItemExpandListenerWrapper(MenuItemConverter converter, MenuItem.OnActionExpandListener delegate) {
      this.converter = converter;
      this.delegate = delegate;
   }

   @Override
   public final boolean onMenuItemActionCollapse(MenuItem item) {
      // Per the Android contract, the returned boolean decides whether the collapse goes ahead.
      MenuItem converted = this.converter.convert(item);
      return this.delegate.onMenuItemActionCollapse(converted);
   }

   @Override
   public final boolean onMenuItemActionExpand(MenuItem item) {
      MenuItem converted = this.converter.convert(item);
      return this.delegate.onMenuItemActionExpand(converted);
   }
}
