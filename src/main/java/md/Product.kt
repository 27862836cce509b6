/*
 * Lets the md package use unnamed.ProductModel as Product.
 */
package md

typealias Product = unnamed.ProductModel
