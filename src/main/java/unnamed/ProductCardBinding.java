/*
 * Holds typed references to the views of a product card whose root is a CardView, including two
 * nested ButtonStatusBinding components. The static bind method looks up each child by id in a
 * fixed order. It stops at the first missing view and reports that id's resource name; otherwise
 * it builds the binding through the constructor. getRoot hands back the card for code that needs
 * the top-level view.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

public final class ProductCardBinding implements RootViewProvider {
    /**
     * The card itself. bind casts the view it is given to CardView, so binding any other root
     * fails with ClassCastException.
     */
    public final CardView rootView;
    public final ButtonStatusBinding detailsBtn;
    public final RelativeLayout detailsLayout;
    public final AppCompatTextView detailsText;
    public final LinearLayout firstKeyValueLayout;
    public final AppCompatTextView firstKeyValueText;
    public final AppCompatTextView firstKeyValue;
    public final ImageView statusImage;
    public final AppCompatTextView priceText;
    public final AppCompatTextView price;
    public final LinearLayout secondKeyValueLayout;
    public final AppCompatTextView secondKeyValueText;
    public final AppCompatTextView secondKeyValue;
    /**
     * This and detailsBtn share the ButtonStatusBinding type but are bound differently: detailsBtn
     * through bindButtonTextAlt, this through bindStatus.
     */
    public final ButtonStatusBinding statusStamp;

    public ProductCardBinding(
            CardView rootView,
            ButtonStatusBinding detailsBtn,
            RelativeLayout detailsLayout,
            AppCompatTextView detailsText,
            LinearLayout firstKeyValueLayout,
            AppCompatTextView firstKeyValueText,
            AppCompatTextView firstKeyValue,
            ImageView statusImage,
            AppCompatTextView priceText,
            AppCompatTextView price,
            LinearLayout secondKeyValueLayout,
            AppCompatTextView secondKeyValueText,
            AppCompatTextView secondKeyValue,
            ButtonStatusBinding statusStamp) {
        this.rootView = rootView;
        this.detailsBtn = detailsBtn;
        this.detailsLayout = detailsLayout;
        this.detailsText = detailsText;
        this.firstKeyValueLayout = firstKeyValueLayout;
        this.firstKeyValueText = firstKeyValueText;
        this.firstKeyValue = firstKeyValue;
        this.statusImage = statusImage;
        this.priceText = priceText;
        this.price = price;
        this.secondKeyValueLayout = secondKeyValueLayout;
        this.secondKeyValueText = secondKeyValueText;
        this.secondKeyValue = secondKeyValue;
        this.statusStamp = statusStamp;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ProductCardBinding bind(View rootView) {
        int id;
        // Leaves the block at the first missing view; id then holds that view's id
        missingId:
        {
            // The details button is an included component. Only its root is looked up here;
            // ButtonStatusBinding.bindButtonTextAlt then binds its inner views.
            View detailsBtnView = CommonUtils.findChildViewById(rootView, id = ViewIds.detailsBtnComponent);
            if (detailsBtnView == null) {
                break missingId;
            }
            ButtonStatusBinding detailsBtn = ButtonStatusBinding.bindButtonTextAlt(detailsBtnView);

            // Each cast is applied right to the lookup result. A null passes the cast and is
            // caught by the check below, but a view of another class throws ClassCastException
            // before any missing-view message.
            RelativeLayout detailsLayout = (RelativeLayout) CommonUtils.findChildViewById(rootView, id = ViewIds.detailsLl);
            if (detailsLayout == null) {
                break missingId;
            }

            AppCompatTextView detailsText = (AppCompatTextView) CommonUtils.findChildViewById(rootView, id = ViewIds.detailsTextTv);
            if (detailsText == null) {
                break missingId;
            }

            LinearLayout firstKeyValueLayout = (LinearLayout) CommonUtils.findChildViewById(rootView, id = ViewIds.firstKeyValueLl);
            if (firstKeyValueLayout == null) {
                break missingId;
            }

            AppCompatTextView firstKeyValueText = (AppCompatTextView) CommonUtils.findChildViewById(rootView, id = ViewIds.firstKeyValueTextTv);
            if (firstKeyValueText == null) {
                break missingId;
            }

            AppCompatTextView firstKeyValue = (AppCompatTextView) CommonUtils.findChildViewById(rootView, id = ViewIds.firstKeyValueTv);
            if (firstKeyValue == null) {
                break missingId;
            }

            ImageView statusImage = (ImageView) CommonUtils.findChildViewById(rootView, id = ViewIds.img_status);
            if (statusImage == null) {
                break missingId;
            }

            // The price row layout must be present for bind to succeed, even though the binding
            // keeps only the price label and value views.
            LinearLayout priceLayout = (LinearLayout) CommonUtils.findChildViewById(rootView, id = ViewIds.priceLl);
            if (priceLayout == null) {
                break missingId;
            }

            AppCompatTextView priceText = (AppCompatTextView) CommonUtils.findChildViewById(rootView, id = ViewIds.priceTextTv);
            if (priceText == null) {
                break missingId;
            }

            AppCompatTextView price = (AppCompatTextView) CommonUtils.findChildViewById(rootView, id = ViewIds.priceTv);
            if (price == null) {
                break missingId;
            }

            LinearLayout secondKeyValueLayout = (LinearLayout) CommonUtils.findChildViewById(rootView, id = ViewIds.secondKeyValueLl);
            if (secondKeyValueLayout == null) {
                break missingId;
            }

            AppCompatTextView secondKeyValueText = (AppCompatTextView) CommonUtils.findChildViewById(rootView, id = ViewIds.secondKeyValueTextTv);
            if (secondKeyValueText == null) {
                break missingId;
            }

            AppCompatTextView secondKeyValue = (AppCompatTextView) CommonUtils.findChildViewById(rootView, id = ViewIds.secondKeyValueTv);
            if (secondKeyValue == null) {
                break missingId;
            }

            View statusStampView = CommonUtils.findChildViewById(rootView, id = ViewIds.statusStampComponent);
            if (statusStampView == null) {
                break missingId;
            }
            ButtonStatusBinding statusStamp = ButtonStatusBinding.bindStatus(statusStampView);

            // Reached only when all fourteen lookups found a view.
            return new ProductCardBinding(
                    (CardView) rootView,
                    detailsBtn,
                    detailsLayout,
                    detailsText,
                    firstKeyValueLayout,
                    firstKeyValueText,
                    firstKeyValue,
                    statusImage,
                    priceText,
                    price,
                    secondKeyValueLayout,
                    secondKeyValueText,
                    secondKeyValue,
                    statusStamp
            );
        }
        // If, for example, img_status is absent, id still holds ViewIds.img_status and the message
        // ends with that id's resource name. The null return runs only if throwNullPointer
        // returns.
        BindingExceptions.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
