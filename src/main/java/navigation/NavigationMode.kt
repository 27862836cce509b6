/*
 * Lets the navigation package use unnamed.LaunchMode as NavigationMode.
 */
package navigation

typealias NavigationMode = unnamed.LaunchMode
