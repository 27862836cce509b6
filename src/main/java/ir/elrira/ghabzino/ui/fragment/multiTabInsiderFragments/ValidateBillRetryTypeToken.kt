/*
 * Gson type token for the validation output, used by retried calls.
 */
package ir.elrira.ghabzino.ui.fragment.multiTabInsiderFragments

import com.google.gson.reflect.TypeToken
import unnamed.BillPaymentRecord as ValidateBillOutput

class ValidateBillRetryTypeToken : TypeToken<ValidateBillOutput>()
