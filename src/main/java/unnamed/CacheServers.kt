package unnamed

/** The names the screens give the three cache servers. */
typealias SecondaryCacheServer = ir.elrira.ghabzino.storage.CacheServer2
typealias TertiaryCacheServer = ir.elrira.ghabzino.storage.CacheServer3
typealias CacheServer2 = ir.elrira.ghabzino.storage.CacheServer2
typealias CacheServer3 = ir.elrira.ghabzino.storage.CacheServer3
