package unnamed;

public final class SizeHolder {
    public int width;
    public int height;
    public int rawWidth;
    public int rawHeight;
    public int savedWidth;
    public int savedHeight;
    public boolean isRtl;
    public boolean hasRawValues;

    /**
     * Raw values are always stored, and Integer.MIN_VALUE leaves that side unchanged. In RTL mode
     * the pair is swapped: i2 sets width and i sets height.
     */
    public final void setRawSize(int i, int i2) {
        this.rawWidth = i;
        this.rawHeight = i2;
        this.hasRawValues = true;
        if (this.isRtl) {
            if (i2 != Integer.MIN_VALUE) {
                this.width = i2;
            }
            if (i != Integer.MIN_VALUE) {
                this.height = i;
                return;
            }
            return;
        }
        if (i != Integer.MIN_VALUE) {
            this.width = i;
        }
        if (i2 != Integer.MIN_VALUE) {
            this.height = i2;
        }
    }
}
