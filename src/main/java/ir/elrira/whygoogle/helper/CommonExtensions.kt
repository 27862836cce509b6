package ir.elrira.whygoogle.helper

import com.google.gson.Gson

fun <T> List<T>.safeGet(index: Int): T? = getOrNull(index)

fun Any?.isNull(): Boolean = this == null

fun Any?.isNotNull(): Boolean = this != null

fun String?.isNotNullAndNotEmpty(): Boolean = !isNullOrEmpty()

fun String?.hasValue(): Boolean = !isNullOrEmpty()

fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()

fun String?.a(): Boolean = !isNullOrEmpty()

fun <T> T.wrap(): List<T> = listOf(this)

fun <T> T.wrapInList(): List<T> = listOf(this)

fun Any.toJson(): String = Gson().toJson(this)

fun Any.toJsonString(): String = toJson()

/** Arabic letters as their Persian forms, and no spaces around, so searches match either way. */
fun String.normalizeText(): String =
    replace('\u064a', '\u06cc').replace('\u0643', '\u06a9').trim()
