package unnamed;

/**
 * Another name of the view-binding interface.
 */
public interface RootViewBinding extends ViewBinding {
}
