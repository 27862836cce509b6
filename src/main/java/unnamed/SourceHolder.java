/*
 * Holds a fixed ValueSource beside two volatile slots that are filled in later.
 */
package unnamed;

public final class SourceHolder {

	public final ValueSource source;

	public volatile ConfigRegistry first;

	public volatile ConfigState second;

	public SourceHolder(ValueSource source) {
		this.source = source;
	}
}
