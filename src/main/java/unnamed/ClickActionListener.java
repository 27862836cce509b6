/*
 * Click listener with two behaviours chosen by limit, which only its constructors set: 0 retints
 * an icon and runs an action, and 1 optionally toggles a content view and reports whether it is
 * visible.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
   public final int limit;
   public final boolean flag;
   public final TypedInterface callback;
   public final ViewBinding target;

   public ClickActionListener(TintedIconBinding target, boolean flag, Thunk callback) {
      this.limit = 0;
      this.target = target;
      this.flag = flag;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      switch(this.limit){
      case 0: {
         TintedIconBinding binding = (TintedIconBinding)this.target;
         Thunk action = (Thunk)this.callback;
         // When flag is false the icon is tinted with color_primary, and when it is true with
         // gray5; the tint is set before the action runs.
         binding.icon.setImageTintList(ColorStateList.valueOf(ResourceUtils.getColor(binding.root.getContext(),
               !this.flag ? AppColors.color_primary : AppColors.gray5)));
         action.invoke();
         return;
      }
      default: {
         View content = ((ToggleBinding)this.target).content;
         OneArgFunction listener = (OneArgFunction)this.callback;
         if (this.flag) {
            // Visibility 0 is View.VISIBLE. With flag set, a visible view is hidden and a hidden
            // one shown, and then the listener gets true only if content ends up visible.
            ViewUtils.setVisible(content, !(content.getVisibility() == 0));
         }
         if (listener != null) {
            listener.invoke(content.getVisibility() == 0);
         }
         return;
      }
      }
   }

   public ClickActionListener(boolean flag, ToggleBinding target, OneArgFunction callback) {
      this.limit = 1;
      this.flag = flag;
      this.target = target;
      this.callback = callback;
   }
}
