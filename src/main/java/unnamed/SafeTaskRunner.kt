package unnamed

class SafeTaskRunner {

    suspend fun runAllCollectingErrors(tasks: List<*>, lock: DataInitializer) {
        val jobs = mutableListOf<suspend () -> Unit>()
        // The jobs list is filled by this update, and an empty list runs nothing and returns
        // normally.
        lock.updateData(CardOcrCoroutine(tasks, jobs, null, 2))
        // Every job runs; the first failure is thrown with the later ones attached as suppressed
        var collector: Throwable? = null
        for (functionUnit in jobs) {
            try {
                functionUnit()
            } catch (t: Throwable) {
                val first = collector
                if (first == null) collector = t else first.addSuppressed(t)
            }
        }
        collector?.let { throw it }
    }

}
