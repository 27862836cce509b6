package unnamed

/** A product of the catalog under the name most screens use; its toString calls it Product. */
typealias Product = ProductModel
