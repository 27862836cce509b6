package unnamed;

/**
 * It has exactly one constant, so values() always holds one element.
 */
public enum MergePathMode {
	MergePathsApi19
}
