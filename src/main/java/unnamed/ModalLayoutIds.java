/*
 * A styleable attribute id array for ModalLayout and indexes into it; maxHeightPct defaults to
 * index 0.
 */
package unnamed;

public abstract class ModalLayoutIds {
    public static int[] ModalLayout = new int[] {2130969418, 2130969425};
    public static int ModalLayout_maxWidthPct = 1;
    public static int ModalLayout_maxHeightPct;
}
