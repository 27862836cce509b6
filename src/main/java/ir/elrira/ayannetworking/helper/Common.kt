/*
 * Captures a reified generic type as a Gson TypeToken through an anonymous subclass.
 */
package ir.elrira.ayannetworking.helper

import com.google.gson.reflect.TypeToken

inline fun <reified T> getTypeOf(): TypeToken<T> = object : TypeToken<T>() {}
