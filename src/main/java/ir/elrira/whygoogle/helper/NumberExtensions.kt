package ir.elrira.whygoogle.helper

import java.util.Locale

// Amounts are written with thousands separators ("12,500"), followed by their unit when one is
// given ("12,500 ریال").

const val PRICE_UNIT = "\u0631\u06cc\u0627\u0644"

fun Number.addComma(): String = String.format(Locale.US, "%,d", toLong())

fun Number.formatAmount(unit: String = PRICE_UNIT): String =
    if (unit.isEmpty()) addComma() else addComma() + " " + unit

fun formatAmount(amount: Number): String = amount.formatAmount()

fun formatAmountWithUnit(amount: Number, unit: String): String = amount.formatAmount(unit)

fun Number.formatAmountWithSuffix(suffix: String): String = formatAmount(suffix)

fun Number.convert(unit: String): String = formatAmount(unit)

fun Number.formatPrice(unit: String = PRICE_UNIT): String = formatAmount(unit)

fun Number.formatCurrency(): String = formatAmount()

fun Number.formatMoney(): String = formatAmount()

fun Number.toCurrencyFormat(): String = formatAmount()

fun Number.toPriceText(): String = formatAmount()

fun Number.formatWithPriceUnit(): String = formatAmount()

fun Number.convertNumberToPersianPriceWithCurrencyName(): String = formatAmount()

fun Number.b(): String = formatAmount()

fun Number.formatWithoutTag(): String = addComma()

fun Number.formatNumber(): String = addComma()

fun Number.toCommaSeparated(): String = addComma()

fun Number.format(): String = addComma()

/** The digits of text written as an amount with unit; text without digits gives "". */
fun formatApplicableString(text: String, unit: String): String {
    val digits = text.filter { it in '0'..'9' }
    return if (digits.isEmpty()) "" else digits.toBigInteger().let {
        val grouped = String.format(Locale.US, "%,d", it)
        if (unit.isEmpty()) grouped else "$grouped $unit"
    }
}

fun Number.twoDigits(): String = String.format(Locale.US, "%02d", toLong())

fun Number.toTwoDigits(): String = twoDigits()

/** The text with its Latin digits written as Persian digits, then the unit. */
fun String.persianDigit(unit: String): String {
    val persian = map { if (it in '0'..'9') '\u06f0' + (it - '0') else it }.joinToString("")
    return if (unit.isEmpty()) persian else "$persian $unit"
}
