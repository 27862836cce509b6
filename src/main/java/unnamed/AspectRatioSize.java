package unnamed;

/**
 * A width and height pair.
 */
public final class AspectRatioSize implements Comparable {
    public final int width;
    public final int height;

    public AspectRatioSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Scale the size to fill the container area retaining its aspect ratio.
     * <p>
     * Certain dimensions of the scaled size are exceeding the container size, but there are no
     * void spaces in the result. 
     */
    public AspectRatioSize fillTo(AspectRatioSize container) {
        int w = width;
        int h = height;
        int cw = container.width;
        int ch = container.height;
        // Compares aspect ratios by cross-multiplying. A size that is relatively taller, or equal,
        // takes the container width and its height overflows. For example, 4x3 into 16x9 gives 36
        // <= 48, so the result is 16x12. Results truncate, and a zero width or height throws
        // ArithmeticException.
        if (w * ch <= h * cw) {
            return new AspectRatioSize(cw, h * cw / w);
        } else {
            return new AspectRatioSize(w * ch / h, ch);
        }
    }

    /**
     * Scale the size within the container area retaining its aspect ratio.
     * <p>
     * The scaled size will be the one, that does not exceed the container size, and has the same
     * aspect ratio as the original one.
     */
    public AspectRatioSize fitInside(AspectRatioSize container) {
        int w = width;
        int h = height;
        int cw = container.width;
        int ch = container.height;
        // The opposite test: a relatively wider size takes the container width. For example, 4x3
        // inside 16x9 gives 36 >= 48, which is false, so 4*9/3 gives 12x9.
        if (w * ch >= h * cw) {
            return new AspectRatioSize(cw, h * cw / w);
        } else {
            return new AspectRatioSize(w * ch / h, ch);
        }
    }

    @Override
    public int compareTo(Object o) {
        AspectRatioSize other = (AspectRatioSize) o;
        // Ordered by area only, so 2x8 and 4x4 compare as 0 even though equals says they differ.
        int area = height * width;
        int otherArea = other.height * other.width;
        if (otherArea < area) {
            return 1;
        }
        if (otherArea > area) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || AspectRatioSize.class != o.getClass()) {
            return false;
        }
        AspectRatioSize other = (AspectRatioSize) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
