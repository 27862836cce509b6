/*
 * Stateless static helpers grouped in one Kotlin object, with each method exposed to Java through
 * @JvmStatic. Some build text on a caller-supplied StringBuilder, so content from earlier calls
 * stays in it. Others register key/value pairs on an OpenSSLProvider. Several map 1-based integer
 * ordinals to names or flags. The rest forward to the object returned by calling k() on an nm4.
 */
package unnamed

import ir.elrira.ghabzino.analytics.ProductEventNameAbbreviation
import ir.elrira.ghabzino.ui.base.BaseActivity
import ir.elrira.ghabzino.ui.bottomSheet.BillExtendedInquiryTermsAndConditionsBottomSheet
import ir.elrira.ghabzino.ui.fragment.menu.ChargeWalletFragment
import ir.elrira.networking.`APIsKt$callCheckEndUserNajiServiceCredential$$inlined$call$2`
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RoutePlanner
import org.conscrypt.OpenSSLProvider

object InquiryUtils {
    /**
     * Appends to the caller's builder rather than a copy, so earlier content is kept: a builder
     * holding "ab" with "c" and '!' returns "abc!".
     */
    @JvmStatic
    fun appendStringAndChar(pair: StringBuilder, left: String, right: Char): String {
        pair.append(left)
        pair.append(right)
        return pair.toString()
    }

    /**
     * The Long is appended as decimal text, so an empty builder with 42 and "s" returns "42s".
     */
    @JvmStatic
    fun appendLongAndString(pair: StringBuilder, left: Long, right: String): String {
        pair.append(left)
        pair.append(right)
        return pair.toString()
    }

    /**
     * The builder starts with literal, even though literal is the second parameter, and then gets
     * right, right2 and right3 in order. For example, (7, "id=", "&", "x") gives "id=7&x". It
     * returns the builder rather than a String so the caller can keep appending.
     */
    @JvmStatic
    fun buildStringBuilder(right: Long, literal: String, right2: String, right3: String): StringBuilder {
        return java.lang.StringBuilder(literal).append(right).append(right2).append(right3)
    }

    /**
     * Stores right→left and left2→right2 as two separate provider entries. The returned
     * StringBuilder is always new and empty, and has no link to those entries.
     */
    @JvmStatic
    fun registerProviderEntries(provider: OpenSSLProvider, right: String, left: String, left2: String, right2: String): StringBuilder {
        provider.put(right, left)
        provider.put(left2, right2)
        return StringBuilder()
    }

    /**
     * Class.toString adds a kind prefix, so ("type: " with String::class.java) gives "type: class
     * java.lang.String".
     */
    @JvmStatic
    fun appendClassName(value: Class<*>, left: String): String {
        return "$left$value"
    }

    @JvmStatic
    fun newRequestBuilder(connection: ApiClient): CallbackOptions {
        return CallbackOptions()
    }

    /**
     * Only the first argument goes through ct0Free before the sum. Int addition wraps silently on
     * overflow.
     */
    @JvmStatic
    fun combineValues(left: Int, left2: Int, right2: Int, right3: Int): Int {
        return ct0Free(left) + left2 + right2 + right3
    }

    private fun ct0Free(value: Int): Int = rm0.d(value)

    @JvmStatic
    fun hasNextOrDefault(select: RoutePlanner, minute: RealConnection? = null): Boolean {
        return select.hasNext(minute)
    }

    /**
     * The stored value is the builder's whole content, including any earlier text. A builder
     * holding "a" with "b" and "c" stores "abc" under literal.
     */
    @JvmStatic
    fun appendAndPut(pair: StringBuilder, right: String, left: String, provider: OpenSSLProvider, literal: String) {
        pair.append(right)
        pair.append(left)
        provider.put(literal, pair.toString())
    }

    // Token kinds are passed as 1-based ints.
    @JvmStatic
    fun jsonTokenName(token: Int): String = when (token) {
        // Any value outside 1..10, including 0, returns the four-letter string "null", not a
        // Kotlin null.
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    /**
     * Uses the same table as jsonTokenName, so both methods return the same name for every input.
     */
    @JvmStatic
    fun jsonTokenTypeName(type: Int): String = when (type) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        10 -> "END_DOCUMENT"
        else -> "null"
    }

    /**
     * Follows the same fallback as the token mappers: 0 or 3 gives the string "null".
     */
    @JvmStatic
    fun protocolName(kind: Int): String = when (kind) {
        1 -> "TLS"
        2 -> "PLAINTEXT"
        else -> "null"
    }

    @JvmStatic
    fun directionName(mode: Int): String = when (mode) {
        1 -> "INBOUND"
        2 -> "OUTBOUND"
        else -> "null"
    }

    /**
     * Zero counts as the null case and sends "null reference" to ct0.g. Any nonzero value returns
     * without doing anything.
     */
    @JvmStatic
    fun checkNotNull(right: Int) {
        if (right == 0) {
            ct0.g("null reference")
        }
    }

    // Only verifies that none of the arguments is null.
    @JvmStatic
    fun checkAllNotNull(text: String, text2: String, text3: String, this_: String, tag: String) {
    }

    // Levels 1..5 map to ERROR, WARN, INFO, DEBUG and TRACE.
    @JvmStatic
    fun isLevelEnabled(c: mc3, b: Int): Boolean {
        // The ordinal is first turned into a numeric step from 40 down to 0. For example, b=3
        // gives 20, which queries c.d(). An ordinal outside 1..5 throws NullPointerException
        // before c is touched.
        val i = when (b) {
            1 -> 40
            2 -> 30
            3 -> 20
            4 -> 10
            5 -> 0
            else -> throw NullPointerException()
        }
        return when (i) {
            0 -> c.e()
            10 -> c.b()
            20 -> c.d()
            30 -> c.a()
            40 -> c.c()
            else -> {
                val typeName = when (b) {
                    1 -> "ERROR"
                    2 -> "WARN"
                    3 -> "INFO"
                    4 -> "DEBUG"
                    5 -> "TRACE"
                    else -> "null"
                }
                hq1.y("Level [", typeName, "] not recognized.")
                false
            }
        }
    }

    /**
     * This method and the delegates below it call k() again on each invocation and return the
     * forwarded result unchanged.
     */
    @JvmStatic
    fun getAllKeys(exception: nm4): Set<*> {
        return exception.k().q()
    }

    @JvmStatic
    fun getEntrySet(type: nm4, this_: kk): Set<*>? {
        return type.k().v(this_)
    }

    @JvmStatic
    fun containsEntry(this_: nm4, scope: kk): Boolean {
        return this_.k().I(scope)
    }

    @JvmStatic
    fun getValue(this_: nm4, scope: kk): Any? {
        return this_.k().r(scope)
    }

    @JvmStatic
    fun updateValue(this_: nm4, scope: kk, key: zq0?): Any? {
        return this_.k().z(scope, key)
    }

    @JvmStatic
    fun putValue(this_: nm4, scope: kk, it: Any?): Any? {
        return this_.k().o(scope, it)
    }

    /**
     * A null script is passed through as is, and nothing is returned.
     */
    @JvmStatic
    fun saveEntry(this_: nm4, script: y50?) {
        this_.k().A(script)
    }

    @JvmStatic
    fun lookupEntry(this_: nm4, where: kk): zq0? {
        return this_.k().R(where)
    }

    /**
     * Ordinals 4 and 5 give true and 1 to 3 give false. Any other value, such as 0, throws
     * NullPointerException, so callers must pass 1..5.
     */
    @JvmStatic
    fun isExcludedType(type: Int): Boolean {
        return when (type) {
            1, 2, 3 -> false
            4 -> true
            5 -> true
            else -> throw NullPointerException()
        }
    }

    /**
     * Follows the same pattern over 1..4, with 3 and 4 returning true. For example, 0 or 5 throws
     * NullPointerException.
     */
    @JvmStatic
    fun isExcludedCategory(category: Int): Boolean {
        return when (category) {
            1, 2 -> false
            3 -> true
            4 -> true
            else -> throw NullPointerException()
        }
    }
}
