/*
 * An action mode that shows its title, subtitle, custom view and menu in the action bar's context
 * view while it is the action bar's active mode. Menu events and prepare requests go to the held
 * callback until finish clears it; after that, menu changes and item selections are ignored.
 * finish either destroys the mode through the callback at once or leaves it with the action bar
 * for later, then hides the mode and clears activeMode.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ActionModeBase implements MenuBuilderCallback {
    /**
     * Null after finish; onMenuChanged and onMenuItemSelected check for that.
     */
    public ModeCallbackHolder callback;
    public final ActionBarImpl actionBar;
    public final Context context;
    /**
     * Weak, so the mode does not keep the custom view alive; getCustomView returns null if the
     * view was never set or has been collected.
     */
    public WeakReference customViewRef;
    public final MenuModel menu;

    public ToolbarActionMode(ActionBarImpl actionBarImpl, Context context, ModeCallbackHolder modeCallbackHolder) {
        this.actionBar = actionBarImpl;
        this.context = context;
        this.callback = modeCallbackHolder;
        MenuModel menuModel = new MenuModel(context);
        // This object also becomes the menu's callback.
        menuModel.defaultShowAsAction = 1;
        this.menu = menuModel;
        this.menu.callback = this;
    }

    @Override
    public final void finish() {
        ActionBarImpl actionBarImpl = this.actionBar;
        // Finishing a mode that is no longer active does nothing, so a second call has no effect.
        if (actionBarImpl.activeMode != this) {
            return;
        }
        // When the action bar defers destruction, it keeps this mode and its callback to destroy
        // later; otherwise onDestroyActionMode runs now.
        if (actionBarImpl.deferDestroy) {
            actionBarImpl.deferredDestroyMode = this;
            actionBarImpl.deferredModeCallback = this.callback;
        } else {
            this.callback.onDestroyActionMode(this);
        }
        this.callback = null;
        actionBarImpl.animateToMode(false);
        ActionBarContextView actionBarContextView = actionBarImpl.contextView;
        if (actionBarContextView.n == null) {
            actionBarContextView.e();
        }
        // Restores the action bar's own hide-on-content-scroll setting before the active mode is
        // cleared.
        actionBarImpl.overlayLayout.setHideOnContentScrollEnabled(actionBarImpl.hideOnContentScroll);
        actionBarImpl.activeMode = null;
    }

    @Override
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override
    public final void onMenuChanged(MenuModel menu) {
        if (this.callback == null) {
            return;
        }
        invalidate();
        OverflowMenuPresenter overflowMenuPresenter = this.actionBar.contextView.d;
        if (overflowMenuPresenter != null) {
            overflowMenuPresenter.showOverflowMenu();
        }
    }

    @Override
    public final MenuModel getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        return new ModeMenuInflater(this.context);
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menuModel, MenuItem item) {
        ModeCallbackHolder modeCallbackHolder = this.callback;
        if (modeCallbackHolder != null) {
            return ((ModeCallback) modeCallbackHolder.delegate).onActionItemClicked(this, item);
        }
        return false;
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionBar.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionBar.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        ActionBarImpl actionBarImpl = this.actionBar;
        if (actionBarImpl.activeMode != this) {
            return;
        }
        MenuModel menuModel = this.menu;
        // Menu updates are suspended while the callback prepares the menu and resumed in finally,
        // so an exception in the callback does not leave them suspended.
        menuModel.suspendUpdates();
        try {
            this.callback.onPrepareActionMode(this, menuModel);
        } finally {
            menuModel.resumeUpdates();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionBar.contextView.p0;
    }

    @Override
    public final void setCustomView(View view) {
        ActionBarImpl actionBarImpl = this.actionBar;
        actionBarImpl.contextView.setCustomView(view);
        this.customViewRef = new WeakReference<>(view);
    }

    @Override
    public final void setSubtitle(int resId) {
        // Resource ids are resolved through the action bar's context.
        setSubtitle(this.actionBar.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(int resId) {
        setTitle(this.actionBar.context.getResources().getString(resId));
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.actionBar.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.actionBar.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptional(boolean titleOptional) {
        // Keeps the value in the base class and passes it to the context view.
        this.titleOptionalHint = titleOptional;
        this.actionBar.contextView.setTitleOptional(titleOptional);
    }
}
