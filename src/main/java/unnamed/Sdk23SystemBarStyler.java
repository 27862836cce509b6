package unnamed;

/** API 23 and up: both bars take their style's colour and icons (applyStyle). */
public class Sdk23SystemBarStyler extends SystemBarStyler {
}
