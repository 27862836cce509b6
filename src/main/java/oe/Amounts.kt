package oe

/** True for an amount that is there and above zero. */
fun hasAmount(amount: Long?): Boolean = amount != null && amount > 0
