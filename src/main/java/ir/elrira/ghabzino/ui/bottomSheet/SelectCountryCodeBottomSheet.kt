/*
 * Shows a searchable list of country calling codes and reports the tapped entry's phone code to
 * onCountryCodeSelected before dismissing. On creation it loads the codes from CountryDialCodes,
 * drops incomplete entries, sorts by descending order and scrolls to the currently selected code.
 * Typing, the search key and the search icon all feed filterItems. filterItems normalizes both the
 * query and each entry before matching on title, persianTitle or phone code.
 */
package ir.elrira.ghabzino.ui.bottomSheet

import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.base.BaseBottomSheet
import unnamed.CountryAdapter
import unnamed.CountryCallingCode
import unnamed.GeneralBottomSheetBinding
import unnamed.R
import unnamed.clear
import unnamed.CountryDialCodes
import unnamed.getText
import unnamed.onTextChanged
import unnamed.setError
import unnamed.setOnImeActionListener
import unnamed.setupSearchField
import unnamed.normalizeDigits
import java.util.Locale

class SelectCountryCodeBottomSheet(
    activity: BaseActivity<*>,
    private val currentSelectedCountryCode: String?,
    private val onCountryCodeSelected: (String) -> Unit
) : BaseBottomSheet<GeneralBottomSheetBinding>(activity) {
    private var countryCodes: List<CountryCallingCode>? = null
    private var countryCallingCodesAdapter: CountryAdapter? = null

    override val binder: (LayoutInflater) -> GeneralBottomSheetBinding
        get() = GeneralBottomSheetBinding::inflate

    override val title: String
        get() = context.getString(R.string.select_country)

    override fun onCreate() {
        super.onCreate()
        // Removes the parent content layout's start and end margins so the list spans the sheet's
        // full width.
        parentBinding?.contentLayout?.updateLayoutParams<RelativeLayout.LayoutParams> {
            updateMarginsRelative(start = 0, end = 0)
        }

        with(binding) {
            with(country) {
                setupSearchField(
                    hint = context.getString(R.string.search),
                    iconDrawable = R.drawable.ic_search,
                    textAlignment = 5,
                    iconPadding = R.dimen.margin_6
                )
                setOnImeActionListener(EditorInfo.IME_ACTION_SEARCH, this, ::onSearchTextEntered)
                iconView.setOnClickListener {
                    filterItems(binding.country.getText())
                }
                searchEditText.onTextChanged { input ->
                    filterItems(input)
                }
            }

            val sortedCodes = CountryDialCodes.getCountryCallingCodes().filter {
                // Entries with an empty title, flag or phone code never appear, even through
                // search.
                it.title.isNotEmpty() && it.flag.isNotEmpty() && it.phoneCode.isNotEmpty()
            }.sortedByDescending { it.order }
            countryCodes = sortedCodes
            countryCallingCodesAdapter =
                CountryAdapter(sortedCodes, { countryCallingCode, _, _ ->
                    countryCallingCode?.let {
                        onCountryCodeSelected(countryCallingCode.phoneCode)
                    }
                    // Dismisses even for a null entry, which reports nothing.
                    dismiss()
                }, 0)
            recyclerView.apply {
                clear()
                adapter = countryCallingCodesAdapter
            }
            // Runs only when a current code was given, bringing that code's row into view.
            currentSelectedCountryCode?.let { code ->
                val currentCodePosition = countryCodes?.indexOfFirst { code == it.phoneCode } ?: 0
                recyclerView.scrollToPosition(currentCodePosition)
            }
        }

    }

    private fun onSearchTextEntered(
        text: String
    ) {
        filterItems(text)
    }

    private fun filterItems(text: String) {
        val normalizedQuery = normalizeForSearch(text)
        // A blank or whitespace-only query restores every item and clears any error.
        if (normalizedQuery.isEmpty()) {
            countryCallingCodesAdapter?.apply {
                displayItems =
                    items.filter { countryCallingCode ->
                        true
                    }
                if (displayItems.isEmpty()) displayItems = items
                notifyDataChanged()
            }
            binding.country.setError(null)
            return
        }

        // Reduces the query to bare digits for code matching: +98 and 0098 both become 98, with
        // the double-zero prefix removed before the plus.
        val numericSearch =
            normalizedQuery.removePrefix("00").removePrefix("+").replace("-", "").replace(" ", "")

        countryCallingCodesAdapter?.apply {
            displayItems = items.filter { countryCallingCode ->
                val title = normalizeForSearch(countryCallingCode.title)
                val persianTitle = normalizeForSearch(countryCallingCode.persianTitle)
                val phoneCode = normalizeForSearch(countryCallingCode.phoneCode)
                val numericPhoneCode =
                    phoneCode.removePrefix("+").replace("-", "").replace(" ", "")

                // The non-empty check matters because a query of only + or 00 leaves an empty
                // string, which every code contains.
                title.contains(normalizedQuery) ||
                        persianTitle.contains(normalizedQuery) ||
                        phoneCode.contains(normalizedQuery) ||
                        (numericSearch.isNotEmpty() && numericPhoneCode.contains(numericSearch))
            }

            // When nothing matches, the field shows an error and the full list is handed back
            // through setItems instead of showing nothing.
            if (displayItems.isEmpty()) {
                binding.country.setError(context.getString(R.string.no_item_found))
                setItems(items)
            } else {
                binding.country.setError(null)
            }

            notifyDataChanged()
        }
    }

    private fun normalizeForSearch(value: String): String {
        // Applies normalizeDigits, trims, maps the madda and hamza forms of alef to plain alef and
        // teh marbuta and heh with yeh to heh, then lowercases with Locale.ROOT so device locale,
        // such as Turkish dotless i, cannot change matches.
        return value
            .trim()
            .normalizeDigits()
            .replace('آ', 'ا')
            .replace('أ', 'ا')
            .replace('إ', 'ا')
            .replace('ٱ', 'ا')
            .replace('ة', 'ه')
            .replace('ۀ', 'ه')
            .lowercase(Locale.ROOT)
    }
}
