package unnamed;

/**
 * Another name of the view-binding interface.
 */
public interface RootViewProvider extends ViewBinding {
}
