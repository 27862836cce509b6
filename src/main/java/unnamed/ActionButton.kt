package unnamed

/** The button component (component_button_filled, component_button_outlined) under the name the extra views bind it by. */
typealias ActionButton = ButtonBinding
