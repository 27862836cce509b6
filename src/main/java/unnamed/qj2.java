/*
 * Holds either a Surface or a PendingSurface, chosen by kind, and passes a size and image format
 * to e41. For kind 0, f() returns an already completed result wrapping the Surface; for kind 1, it
 * returns the PendingSurface's surfaceResult.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class qj2 extends e41 {
	// 0: wraps a Surface directly; 1: delegates to a pending surface
	public final int kind;
	public final Object source;

	public qj2(Surface surface) {
		// Passes e41.k and 0 in place of an explicit size and format.
		super(e41.k, 0);
		this.kind = 0;
		this.source = surface;
	}

	@Override
	public final AsyncResult f() {
		int kind = this.kind;
		Object obj = this.source;
		switch (kind) {
			case 0:
				return TypeFactory.completedResult((Surface) obj);
			default:
				return ((PendingSurface) obj).surfaceResult;
		}
	}

	public qj2(Surface surface, Size size, int imageFormat) {
		super(size, imageFormat);
		this.kind = 0;
		this.source = surface;
	}

	public qj2(PendingSurface pendingSurface, Size size) {
		// Only this constructor sets kind 1, and it fixes the format at 34 instead of taking one.
		super(size, 34);
		this.kind = 1;
		this.source = pendingSurface;
	}
}
