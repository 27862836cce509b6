/*
 * Forwards onChanged to the wrapped observer only when source.getVersion() differs from the
 * version recorded at the last forward. lastVersion starts at -1, so the first call forwards
 * unless the source reports -1.
 */
package unnamed;

public final class VersionedObserver implements ChangeObserver {
	public final VersionedData source;
	public final ChangeObserver observer;
	public int lastVersion = -1;

	public VersionedObserver(VersionedData source, ChangeObserver observer) {
		this.source = source;
		this.observer = observer;
	}

	@Override
	public final void onChanged(Object obj) {
		int version = this.lastVersion;
		VersionedData data = this.source;
		if (version != data.getVersion()) {
			this.lastVersion = data.getVersion();
			this.observer.onChanged(obj);
		}
	}
}
