package ir.elrira.ghabzino.model.api

data class TopUpGetProductsListOutput(
    val ProductList: List<TopUpProduct>,
    val ProductTypeList: List<NameShowName>
)
