package unnamed

/** How a fragment is put on the stack when it is started. */
enum class LaunchMode {
    NORMAL
}
