package unnamed

class RandomSampler(
    @JvmField val flagSource: FlagSource,
    @JvmField val sessionStore: SessionStore,
    @JvmField val samplingConfig: SessionSettings,
    @JvmField val logger: Logger3,
    @JvmField val scheduler: FlowOperator
) {

    suspend fun shouldSample(): Boolean {
        samplingConfig.fetchSettings()
        // The primary settings win; the fallback is asked only when they have no value, and sampling is on by default.
        val samplingFlag = samplingConfig.primarySettings.getSamplingFlag()
            ?: samplingConfig.fallbackSettings.getSamplingFlag()
            ?: true
        return if (samplingFlag) {
            val samplingRate = samplingConfig.getSessionSamplingRate()
            // Math.random() is below 1.0, so a rate of 1.0 always samples and 0.0 almost never
            // does.
            if (threshold <= samplingRate) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Drawn once when the class loads, so every call in one process shares the same threshold.
         */
        @JvmField
        val threshold: Double = Math.random()
    }
}
