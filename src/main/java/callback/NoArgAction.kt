package callback

/** A tap action that takes nothing: the security rows run it when tapped. */
typealias NoArgAction = () -> Unit
