package unnamed

/** The icon chooser of a product (operators), under the name the product model uses. */
typealias OperatorSelector = ir.elrira.ghabzino.model.applogic.product.IconSingleSelection
