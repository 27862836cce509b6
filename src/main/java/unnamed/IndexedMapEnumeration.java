/*
 * Enumerates one HashMap per index while position is below TagTables.groupTags.length, advancing
 * position on each nextElement call. Kind 0 fills each map from TagTables.tagGroups at that index;
 * any other kind yields empty maps.
 */
package unnamed;

import java.util.Enumeration;
import java.util.HashMap;

public final class IndexedMapEnumeration implements Enumeration {
	// 0: each element maps a tag group's entries by name; otherwise elements are empty maps
	public final int kind;
	public int position;

	public IndexedMapEnumeration(int kind) {
		this.kind = kind;
	}

	@Override
	public final boolean hasMoreElements() {
		int kind = this.kind;
		boolean result = false;
		switch (kind) {
			case 0:
				if (this.position < TagTables.groupTags.length) {
					result = true;
				}
				return result;
			default:
				if (this.position < TagTables.groupTags.length) {
					result = true;
				}
				return result;
		}
	}

	@Override
	public final Object nextElement() {
		switch (kind) {
			case 0:
				HashMap hashMap = new HashMap();
				// Keys are TagEntry names, so a later entry with a repeated name replaces the
				// earlier one in the map.
				for (TagEntry entry : TagTables.tagGroups[position]) {
					hashMap.put(entry.name, entry);
				}
				position += 1;
				return hashMap;
			default:
				this.position++;
				return new HashMap();
		}
	}
}
