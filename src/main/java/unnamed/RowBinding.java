package unnamed;

/**
 * Another name of the view-binding interface, the type of the list holders' bindings.
 */
public interface RowBinding extends androidx.viewbinding.ViewBinding {
}
