/*
 * Lets the pe package use unnamed.LaunchMode as NavigationMode.
 */
package pe

typealias NavigationMode = unnamed.LaunchMode
