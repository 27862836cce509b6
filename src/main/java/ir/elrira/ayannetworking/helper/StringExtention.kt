package ir.elrira.ayannetworking.helper

import d8.e_2
import d8.n

fun String.toPrettyFormat(): String {
    val jsonParser = n()
    val jsonTree = jsonParser.a(this).d()
    return e_2().d().b().s(jsonTree)
}
