/*
 * Base for page-change callbacks: the selection and scroll hooks do nothing by default, and
 * subclasses must handle scroll-state changes.
 */
package unnamed;

public abstract class PageChangeListener {
    public void onPageSelected(int position) { }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    public abstract void onPageScrollStateChanged(int state);
}
