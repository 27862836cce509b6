package unnamed;

/** API 26 and up: as API 23; the bar controller applyStyle picks now also sets navigation icons. */
public class Sdk26SystemBarStyler extends Sdk23SystemBarStyler {
}
