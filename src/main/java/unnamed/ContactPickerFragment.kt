/*
 * Headless fragment that turns a contact-picker activity result into a PickedContact callback. It
 * creates no view and is kept across configuration changes. When a matching result arrives, it
 * queries the returned URI, reads the first row's phone number and display name, and passes them
 * to onContactPicked. Exceptions raised while reading go to onFailure. Both callbacks are
 * lateinit, so they must be assigned before any result is delivered.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class ContactPickerFragment(private val kind: Int = 0) : Fragment() {

    /**
     * Only results carrying this request code are handled, so the picker must be started with it.
     */
    val requestCode = 23
    lateinit var onContactPicked: (PickedContact) -> Unit
    lateinit var onFailure: (Throwable) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, and the callbacks set on it, alive when the activity is recreated.
        retainInstance = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returning null leaves the fragment without UI.
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode && intent != null) {
            // A result without a data URI ends silently; neither callback runs.
            val contactData = intent.data ?: return

            try {
                val resolver = activity?.contentResolver ?: return
                val cursor = resolver.query(contactData, null, null, null, null) ?: return

                cursor.use { cursor ->
                    if (cursor.moveToFirst()) {
                        //retrieve the phone number
                        val phoneNumberColIndex =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        val nameColIndex =
                            cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                        // If either column is missing, it returns with no callback.
                        if (phoneNumberColIndex < 0 || nameColIndex < 0) return

                        val phoneNumber = cursor.getString(phoneNumberColIndex)
                        val name = cursor.getString(nameColIndex)
                        onContactPicked.invoke(PickedContact(phoneNumber, name))
                    }
                }
            } catch (e: Exception) {
                // Covers failures from the query and from reading the cursor.
                onFailure.invoke(e)
            }

        }
    }
}
