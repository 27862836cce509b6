/*
 * Selects among three TLS modes: FAKE, MTLS and CUSTOM_MANAGERS.
 */
package unnamed;

public enum TlsMode {
	FAKE,
	MTLS,
	CUSTOM_MANAGERS
}
