package unnamed

/** The traffic fines list's count row under the name the fines result screen uses. */
typealias TrafficFineCounts = HeaderData
