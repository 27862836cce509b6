package ir.elrira.ghabzino.ui.fragment.cart
