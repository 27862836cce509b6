package unnamed

/** The kinds of input rows a product asks for: model.applogic.input.InputViewType, under the names the code imports. */
typealias InputViewType = ir.elrira.ghabzino.model.applogic.input.InputViewType

typealias InputType = InputViewType
