package navigation

typealias FragmentRouter = pe.FragmentRouter
