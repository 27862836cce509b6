/*
 * Maps a timestamp to an alpha level. It is 0 before startTime, then ramps from 0 to 0.5 across
 * fadeInDuration. Once a non-negative fadeOutStart is reached, it ramps from 1 − fadeOutFraction
 * up to 1 across fadeOutDuration.
 */
package unnamed;

public final class AlphaTransition {
	public float startValue;

	public float endValue;

	public int fadeInDuration;
	public int fadeOutDuration;
	public float fadeOutFraction;
	public long startTime;
	public long fadeOutStart;
	public long stopTime;
	public int repeatCount;
	
	public final float getAlpha(long time) {
		long start = this.startTime;
		if (time < start) {
			return 0.0f;
		}
		// before the fade-out starts, ramp up to half over the fade-in duration
		if (this.fadeOutStart < 0 || time < this.fadeOutStart) {
			return RangeUtils.clamp(((float) (time - start)) / ((float) this.fadeInDuration), 0.0f, 1.0f) * 0.5f;
		}
		float fraction = this.fadeOutFraction;
		// At fadeOutStart the value jumps to 1 − fadeOutFraction. For example, with a fraction of
		// 0.4, halfway through the fade-out gives 0.6 + 0.5 × 0.4 = 0.8.
		return ((1.0f - fraction) + (RangeUtils.clamp(((float) (time - this.fadeOutStart)) / ((float) this.fadeOutDuration), 0.0f, 1.0f) * fraction)) * 1.0f;
	}
}
