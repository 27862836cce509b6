package unnamed

/** Whether the newer client reads failed answers' bodies and answers' protocol for its log. */
enum class LogLevel { LOG_ALL, DO_NOT_LOG }
