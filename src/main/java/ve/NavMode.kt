/*
 * Gives package ve the name NavMode for unnamed.LaunchMode.
 */
package ve

typealias NavMode = unnamed.LaunchMode
