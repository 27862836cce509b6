/*
 * Standalone helpers for reading a setting, starting a job linked to the caller's coroutine job,
 * testing grid cells against numbered patterns, joining strings, merging two attribute sets, and
 * naming int codes. The functions share no state; only mergeAttributes calls another helper here,
 * passing each option of the extended set to mergeEntry.
 */
package unnamed

import android.widget.EditText
import kotlin.coroutines.coroutineContext

/**
 * Whatever the lookup returns is cast to wc1, so any other type ends in ClassCastException.
 */
fun readSettings(config: h36): wc1 {
    val c = config.o(si2.z, wc1.c)
    return  c as wc1
}

suspend fun awaitAndInvoke(scope: i24, data: iq5): Any? {
    val job: lt2 = gt2(data.f as oi5)
    val context = scope.h.y(job).y(de2.a)
    // Links the new job to the caller's job, if the caller has one
    val callerJob = coroutineContext[d15.m] as et2?
    if (callerJob != null) {
        // The new job is handed to the caller's job, and the returned handle goes back to the new
        // job, so each side is registered with the other.
        val handle = callerJob.m(true, true, l2(8, job))
        job.E(l2(7, handle))
    }
    return ny5.e(scope, context.y(j53(context)), ad0(scope, data, null, 4), 2).l()
}

// Tests the cell (i1, i2) against pattern number i
fun matchesPattern(i: Int, i1: Int, i2: Int): Boolean = when (i) {
    // Any i outside 1 to 7 takes the last formula, and / truncates. For pattern 5 with (3, 4), 3/2
    // is 1 and 4/3 is 1, so the sum is 2, which is even and gives true.
    1 -> (i1 + i2) % 2 == 0
    2 -> i1 % 2 == 0
    3 -> i2 % 3 == 0
    4 -> (i1 + i2) % 3 == 0
    5 -> (i1 / 2 + i2 / 3) % 2 == 0
    6 -> i1 * i2 % 6 == 0
    7 -> i1 * i2 % 6 < 3
    else -> (i1 * i2 % 3 + (i1 + i2)) % 2 == 0
}

/**
 * The check reads the builder rather than the input, so a leading capital gets no separator: with
 * '_', "fooBarID" becomes "foo_Bar_I_D".
 */
fun separateCamelCase(s: String, c: Char): String = buildString {
    s.forEach { ch ->
        if (ch.isUpperCase() && isNotEmpty()) {
            append(c)
        }
        append(ch)
    }
}

/**
 * Only the first letter decides: a lowercase one is uppercased in place, so "1abc" gives "1Abc",
 * while an uppercase letter or no letter returns s unchanged.
 */
fun capitalize(s: String): String {
    for (i in 0 until s.length) {
        val char = s[i]
        if (char.isLetter()) {
            if (!char.isUpperCase()) {
                return buildString {
                    append(s, 0, i)
                    append(char.uppercaseChar())
                    append(s, i + 1, s.length)
                }
            }
            break
        }
    }
    return s
}

/**
 * Shifts f by f1, scales by f2 and adds f3: with 5, 2, 3 and 1 this gives 3*3+1 = 10.
 */
fun scaleAndOffset(f: Float, f1: Float, f2: Float, f3: Float): Float {
    return f2 * (f - f1) + f3
}

fun newClassCastException(o: Any): ClassCastException {
    return ClassCastException()
}

/**
 * The char goes last, after s1, and a null s1 appears as the text null.
 */
fun joinWithChar(c: Char, s: String, s1: String?): String {
    return s + s1 + c
}

fun appendWrapped(l: Long, s: String?, s1: String?, builder: StringBuilder): String {
    return builder.append(s).append(l).append(s1).toString()
}

fun appendValue(value: b74?, s: String): String {
    return s + value
}

fun appendTypeName(reflection: tp4, c: Class<*>, builder: StringBuilder): String {
    return builder.append(reflection.b(c)).toString()
}

fun concatWithFragment(s: String, value: androidx.fragment.app.n?, s1: String?): String {
    return s + value.toString() + s1
}

fun concat(s: String?, s2: String?): String {
    return s + s2
}

fun concat3(s: String, str2: String?, str4: String?): String {
    return s + str2 + str4
}

fun concat4(s: String, str2: String?, str4: String?, str5: String?): String {
    return s + str2 + str4 + str5
}

fun appendIntAndString(builder: StringBuilder, i: Int, s: String?): String {
    return builder.append(i).append(s).toString()
}

fun buildWithInt(s: String, i: Int, s1: String?): StringBuilder {
    return StringBuilder(s).append(i).append(s1)
}

fun putBoxedPair(i: Int, map: HashMap<String?, Any?>, s: String?, i1: Int, s1: String?) {
    map[s] = bn1.b(i)
    map[s1] = bn1.b(i1)
}

fun logIfNonNull(o: Any?) {
    if (o == null) {
        return
    }
    GeneralHelper.throwClassCastException()
}

fun requireNonNulls(s: String, s1: String, s2: String, s3: String): Unit {
    // Only checks that all arguments are non-null
}

fun appendAll(builder: StringBuilder, s: String?, s1: String?, s2: String?, s3: String?) {
    builder.apply {
        append(s)
        append(s1)
        append(s2)
        append(s3)
    }
}

fun mergeAttributes(extended: ar0?, base: ar0?): f44 {
    if (extended == null && base == null) return f44.c

    // Starts from base when it is given, so entries from extended then overwrite base for the same
    // option.
    val bundle: es3 = if (base != null) es3.d(base) else es3.c()
    if (extended != null) {
        for (option in extended.q() as Set<kk>) {
            mergeEntry(bundle, base, extended, option)
        }
    }

    return f44.b(bundle)
}

fun mergeEntry(bundle: es3, base: ar0?, extended: ar0, option: kk) {
    if (option != xi2.I) {
        bundle.e(option, extended.R(option), extended.r(option))
        return
    }

    var value = extended.o(option, null) as it4?
    val baseValue = base?.o(option, null) as it4?
    val priority = extended.R(option)
    // The priority comes from extended even when the value is taken from base. An extended value
    // of (null, x, 0) with a base of (y, z, 5) gives (y, x, 5).
    if (value == null) {
        value = baseValue
    } else if (baseValue != null) {
        // Parts left unset in the extended value fall back to the base value
        value = it4(value.a ?: baseValue.a, value.b ?: baseValue.b, if (value.c != 0) value.c else baseValue.c)
    }
    bundle.e(option, priority, value)
}

/**
 * Codes 1 to 9 have names, and any other code throws.
 */
fun sideToName(i: Int): String = when (i) {
    1 -> "NONE"
    2 -> "LEFT"
    3 -> "TOP"
    4 -> "RIGHT"
    5 -> "BOTTOM"
    6 -> "BASELINE"
    7 -> "CENTER"
    8 -> "CENTER_X"
    9 -> "CENTER_Y"
    else -> throw NullPointerException()
}

/**
 * All fields share one listener, and after 100 ms a ViewTask runs on the first field; the early
 * return keeps texts[0] from failing on an empty array.
 */
fun setupFocusHandling(vararg texts: EditText) {
    if (texts.isEmpty()) return

    val focusListener = EditTextFocusListener(1, texts)

    texts.forEach { it.onFocusChangeListener = focusListener }

    texts[0].postDelayed(ViewTask(texts[0], 0), 100)
}

/**
 * Unknown codes give the string "null", not a null reference.
 */
fun stageName(i: Int): String {
    return when (i) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }
}
