package ir.dorravo.internal

/**
 * Stand-in for the attribution SDK's executors (ir.dorravo, not served): a task runs at once on
 * the caller's thread.
 */
fun cpuExecutor(task: Runnable) = task.run()
