/*
 * Gives pe.FragmentRouter two names here; both mean one object.
 */
package navigation

typealias FragmentRouter = pe.FragmentRouter
typealias FragmentNavigator = pe.FragmentRouter
