/*
 * Builds the view for an image in-app message. inflateImageLayout inflates the layout, stores the
 * root frame, image view and collapse button in fields, and caps the image size from the layout
 * config. For IMAGE_ONLY messages it hides the image when there is no image name and sets its
 * click action. Both the frame and the collapse button get the dismiss listener. The getters
 * return the stored fields, which stay null until inflateImageLayout has run.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import com.google.firebase.inappmessaging.display.internal.layout.FiamFrameLayout;
import com.google.firebase.inappmessaging.model.MessageType;

import java.util.HashMap;

public final class ImageModalView extends InAppMessageView {

    public FiamFrameLayout frameLayout;
    public ImageView imageView;
    public Button collapseButton;

    public ImageModalView(InAppMessageLayoutConfig layoutConfig, LayoutInflater layoutInflater, InAppMessage message) {
        super(layoutConfig, layoutInflater, message);
    }

    @Override
    public ImageView getImageView() {
        return this.imageView;
    }

    @Override
    public ViewGroup getFrameLayout() {
        return this.frameLayout;
    }

    @Override
    public ViewTreeObserver.OnGlobalLayoutListener inflateImageLayout(
            HashMap map, DismissClickListener dismissListener) {
        // Inflating with a null parent means the layout's root gets no layout params from a
        // parent.
        View layout = ((LayoutInflater) this.inflater).inflate(LayoutResources.image, null);

        this.frameLayout = layout.findViewById(IdResources.image_root);
        ViewGroup linearLayout = layout.findViewById(IdResources.image_content_root);
        this.imageView = layout.findViewById(IdResources.image_view);
        this.collapseButton = layout.findViewById(IdResources.collapse_button);

        // The size caps come from the config before any image is loaded, so a large image is
        // bounded to them.
        imageView.setMaxHeight(((InAppMessageLayoutConfig) layoutConfig).maxImageHeight());
        imageView.setMaxWidth(((InAppMessageLayoutConfig) layoutConfig).maxImageWidth());

        if (((InAppMessage) message).messageType.equals(MessageType.IMAGE_ONLY)) {
            ImageMessage imageMessage = (ImageMessage) this.message;

            ImageView imageView = this.imageView;
            NameKey imageData = imageMessage.imageData;
            imageView.setVisibility(
                    (imageData == null || TextUtils.isEmpty(imageData.name)) ? 8 : 0);
            // The listener is looked up by the message's action. If the map has no entry for it,
            // null is passed and the image has no click listener.
            this.imageView.setOnClickListener((View.OnClickListener) map.get(imageMessage.action));
        }

        frameLayout.setDismissListener(dismissListener);

        // Tapping the collapse button runs the same listener as dismissing the frame.
        collapseButton.setOnClickListener(dismissListener);

        // No global layout listener is needed for this layout, so none is returned.
        return null;
    }
}
