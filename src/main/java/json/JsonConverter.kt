/*
 * Lets the json package use unnamed.JsonConverter by this name.
 */
package json

typealias JsonConverter = unnamed.JsonConverter
