package ir.elrira.ayannetworking.networking

/**
 * The one setting that points every client at the backend: the system property ghabzino.backend,
 * read once at start, else port 8080 of this machine. The server configuration call can
 * still move each client elsewhere afterwards.
 */
object BackendAddress {
    val baseUrl: String = (System.getProperty("ghabzino.backend") ?: "http://127.0.0.1:8080/").let { if (it.endsWith("/")) it else "$it/" }
}
