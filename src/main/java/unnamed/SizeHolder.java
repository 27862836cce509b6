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
     * the pair is swapped: rawHeight sets width and rawWidth sets height.
     */
    public final void setRawSize(int rawWidth, int rawHeight) {
        this.rawWidth = rawWidth;
        this.rawHeight = rawHeight;
        this.hasRawValues = true;
        if (this.isRtl) {
            if (rawHeight != Integer.MIN_VALUE) {
                this.width = rawHeight;
            }
            if (rawWidth != Integer.MIN_VALUE) {
                this.height = rawWidth;
                return;
            }
            return;
        }
        if (rawWidth != Integer.MIN_VALUE) {
            this.width = rawWidth;
        }
        if (rawHeight != Integer.MIN_VALUE) {
            this.height = rawHeight;
        }
    }
}
