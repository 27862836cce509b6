/*
 * Gives each InputType constant a fixed case number from 1 to 5 for switch statements, indexed by
 * ordinal. Unlisted constants stay 0, and a constant missing at run time is skipped through the
 * caught NoSuchFieldError.
 */
package unnamed;

public abstract class CardTypeSwitchMap {
  public static final int[] inputTypeOrdinals;
  
  static {
    int[] a = new int[InputType.values().length];
    try { a[InputType.VIN.ordinal()] = 1; } catch (NoSuchFieldError e) {}
    try { a[InputType.NationalID.ordinal()] = 2; } catch (NoSuchFieldError e) {}
    try { a[InputType.CarPlate.ordinal()] = 3; } catch (NoSuchFieldError e) {}
    try { a[InputType.EngineNumber.ordinal()] = 4; } catch (NoSuchFieldError e) {}
    try { a[InputType.Card.ordinal()] = 5; } catch (NoSuchFieldError e) {}
    inputTypeOrdinals = a;
  }
}
