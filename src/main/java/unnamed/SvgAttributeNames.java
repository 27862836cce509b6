/*
 * Two prebuilt name sets: six attribute keys and a lone shapes key.
 */
package unnamed;

public abstract class SvgAttributeNames {
    public static final EncodeStep attributes = EncodeStep.of("ch", "size", "w", "style", "fFamily", "data");
    public static final EncodeStep shapes = EncodeStep.of("shapes");
}
