package unnamed;

/**
 * The view-binding interface under the name these files use: getRoot() gives the layout's root.
 */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
