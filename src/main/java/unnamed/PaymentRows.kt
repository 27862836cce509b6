package unnamed

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

// The rows of the in-app payment and card-entry lists (BillDetailsAdapter): each row is its data
// and the kind that picks its view.

/** A row's kind; its ordinal is the row's view type in BillDetailsAdapter. */
enum class ItemType {
    CHOOSE_CARD, EXPIRATION_DATE, CVV2, TEXT, BILL, INFO, PASSWORD, CHECKBOX, ENTER_CARD, SUPPORTED_BANKS
}

typealias ChooseCardType = ItemType
typealias ComponentType = ItemType
typealias FieldType = ItemType

/** One row: data is what gets bound, order the kind of view it is bound to. */
open class ListEntry(@JvmField val data: Any?, @JvmField val order: ItemType) {
    /** The row's data and kind under the names the payment-queue screen reads them by. */
    val payload: Any? get() = data
    val type: ItemType get() = order
}

typealias ComponentItem = ListEntry

/** A row of the payment-queue screen, read back by its payload and type. */
class InputItem(payload: Any?, type: ItemType) : ListEntry(payload, type)

/** A row of the card-entry screen, read back by its config and field type. */
class FieldEntry(val config: Any?, val fieldType: ItemType) : ListEntry(config, fieldType)

/** The card row: the camera (OCR) button when onCameraClick is given, and the card picker. */
class CardInputPayload(
    @JvmField val onCameraClick: (() -> Unit)?,
    @JvmField @DrawableRes val cameraIcon: Int,
    @JvmField val onClick: View.OnClickListener
) {
    /** The chosen card's masked number, kept so a rebound row shows it again. */
    @JvmField var maskedPan: String? = null
}

typealias ChooseCardComponentData = CardInputPayload

/** The expiry row: year and month callbacks and the year and month to show. */
class ExpirationDateInput(
    @JvmField val onYearCompleted: (String) -> Unit,
    @JvmField val onMonthCompleted: (String) -> Unit,
    @JvmField val year: String?,
    @JvmField val month: String?
)

typealias ExpirationDateComponentData = ExpirationDateInput
typealias DateFieldConfig = ExpirationDateInput

/** A text row such as CVV2: its title, text, input type, length and end icon. */
class TextInput(
    @JvmField val title: String,
    @JvmField val text: String?,
    @JvmField val inputType: Int,
    @JvmField val maxLength: Int?,
    @JvmField @DrawableRes val endIcon: Int?,
    @JvmField @ColorRes val endIconTint: Int?,
    @JvmField val onEndIconTouch: View.OnTouchListener?,
    @JvmField val onTextChanged: (String) -> Unit,
    @JvmField val onDone: (() -> Unit)? = null
)

typealias InputComponentData = TextInput

/** A text row of the card-entry screen. */
class InputFieldConfig(
    @JvmField val hint: String,
    @JvmField val inputType: Int,
    @JvmField val textLength: Int?,
    @JvmField val textWatcher: (String) -> Unit,
    @JvmField @DrawableRes val endIconDrawable: Int? = null,
    @JvmField @ColorRes val endIconColor: Int? = null,
    @JvmField val onEndIconClicked: View.OnTouchListener? = null,
    @JvmField val nextItemCallback: (() -> Unit)? = null
)

typealias CheckboxInput = CheckboxComponent

/** The card password row: its text callback, the OTP button's colour and the OTP request. */
class PasswordComponentData(
    @JvmField val onTextChanged: (String) -> Unit,
    @JvmField val buttonColor: Int,
    @JvmField val onRequestOtp: () -> Unit
)

/** A titled list of key-value rows, e.g. the gateway's payment details. */
class DisplayFieldList(@JvmField val title: String, @JvmField val items: List<SummaryItem>)
