/*
 * Inflates the menu's top-content layout with no parent and wraps it in a MenuTopContentBinding.
 * invoke checks seven view ids in a fixed order, each lookup running only if the one before it
 * found its view. The first missing view is reported by its resource name through
 * GeneralHelper.throwNullPointer. The access-level container is only checked for presence. The
 * root and the six views found after it become the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public final class MenuTopContentInflater extends FunctionReference implements OneArgFunction {
    /**
     * Passes an arity of 1, the owning binding class, the name and the signature to
     * FunctionReference; invoke itself does not read them.
     */
    public static final MenuTopContentInflater INSTANCE = new MenuTopContentInflater(1, MenuTopContentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/example/billapp/databinding/FragmentMenuTopContentBinding;", 0);

    public MenuTopContentInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public Object invoke(Object inflaterArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        // With a null parent and false for attaching, the returned view is the layout's own root,
        // and its XML layout params are not applied.
        View root = inflater.inflate(ResourceIds.fragment_menu_top_content, null, false);

        int id = ViewIds.accessLevelStatusRl;
        // This container must exist, but the binding does not keep it.
        if ((RelativeLayout) CommonUtils.findChildViewById(root, id) != null) {
            id = ViewIds.currentAccessLevelTv;
            AppCompatTextView currentAccessLevel = (AppCompatTextView) CommonUtils.findChildViewById(root, id);
            if (currentAccessLevel != null) {
                id = ViewIds.editIv;
                AppCompatImageView edit = (AppCompatImageView) CommonUtils.findChildViewById(root, id);
                if (edit != null) {
                    id = ViewIds.profileIv;
                    AppCompatImageView profile = (AppCompatImageView) CommonUtils.findChildViewById(root, id);
                    if (profile != null) {
                        // The layout root must be a RelativeLayout, or this cast throws
                        // ClassCastException.
                        RelativeLayout layout = (RelativeLayout) root;
                        id = ViewIds.upgradeAccessLevelTv;
                        AppCompatTextView upgradeAccessLevel = (AppCompatTextView) CommonUtils.findChildViewById(root, id);
                        if (upgradeAccessLevel != null) {
                            id = ViewIds.userPhoneNumberTv;
                            AppCompatTextView userPhoneNumber = (AppCompatTextView) CommonUtils.findChildViewById(root, id);
                            if (userPhoneNumber != null) {
                                id = ViewIds.usernameTv;
                                AppCompatTextView username = (AppCompatTextView) CommonUtils.findChildViewById(root, id);
                                if (username != null) {
                                    return new MenuTopContentBinding(layout, currentAccessLevel, edit, profile, upgradeAccessLevel, userPhoneNumber, username);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the last id tried, so the message names the first view that was missing; null is
        // returned only if throwNullPointer returns.
        GeneralHelper.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }
}
