/*
 * Holds a mutable start and end whose fixed kind only selects the text form; toFloatPair copies
 * both into a new FloatPair. The one-argument constructor leaves start and end at 0.
 */
package unnamed;

public final class MutableRange {

	public final int kind;

	public int start;

	public int end;

	public MutableRange(int kind) {
		this.kind = kind;
	}

	public MutableRange(int start, int end, int kind) {
		this.kind = kind;
		this.start = start;
		this.end = end;
	}

	public final FloatPair toFloatPair() {
		return new FloatPair(this.start, this.end);
	}

	@Override
	public String toString() {
		// Kind 1 gives the angle-bracket form, kind 2 the named form, and any other kind Object's
		// default text.
		switch (this.kind) {
			case 1:
				StringBuilder sb = new StringBuilder("<");
				sb.append(this.start);
				sb.append(' ');
				return BillAnalyticsHelper.appendIntAndChar(sb, this.end, '>');
			case 2:
				StringBuilder sb2 = new StringBuilder("MutableRange(start=");
				sb2.append(this.start);
				sb2.append(", end=");
				return BillAnalyticsHelper.appendIntAndChar(sb2, this.end, ')');
			default:
				return super.toString();
		}
	}
}
