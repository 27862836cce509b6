/*
 * Maps operator names to icon resources and OperatorType constants, and works out a phone number's
 * operator from its prefix. The two icon lookups and getOperatorTypeByName match the same four
 * names exactly and case-sensitively. Any other name falls back to ic_logo or NOT_RECOGNIZED, and
 * a null name throws NullPointerException in the string switch.
 */
package unnamed;

import ir.elrira.ghabzino.model.api.inquiry.topup.OperatorType;

public abstract class OperatorUtils {

    public static final int getOperatorSelectedIconByOperatorName(String str) {
        switch (str) {
            case "Rightel":
                return DrawableResources.ic_operator_rightel_on;
            case "Irancell":
                return DrawableResources.ic_operator_irancell_on;
            case "MCI":
                return DrawableResources.ic_operator_mci_on;
            case "Irancell_TDLTE":
                return DrawableResources.ic_operator_irancell_tdlte_on;
            default:
                break;
        }
        return DrawableResources.ic_logo;
    }

    public static final OperatorType getOperatorType(String str) {
        // Every "+98" occurrence is replaced with "0" before the prefix checks.
        String normalized = StringReplacer.replace(str, "+98", "0");
        // Checks run in a fixed order and the first match wins: the two AppUtils2 helpers, then
        // the 092 prefix, then 094. Example: "+98921..." becomes "0921..." and, unless a helper
        // claims it, matches the 092 prefix.
        if (AppUtils2.isMciNumber(normalized)) {
            return OperatorType.MCI;
        }
        return AppUtils2.isIrancellNumber(normalized) ? OperatorType.Irancell : (StringReplacer.startsWith(normalized, "092", false) || StringReplacer.startsWith(normalized, "+9892", false)) ? OperatorType.Rightel : StringReplacer.startsWith(normalized, "094", false) ? OperatorType.Irancell_TDLTE : OperatorType.NOT_RECOGNIZED;
    }

    public static final OperatorType getOperatorTypeByName(String str) {
        switch (str) {
            case "Rightel":
                return OperatorType.Rightel;
            case "Irancell":
                return OperatorType.Irancell;
            case "MCI":
                return OperatorType.MCI;
            case "Irancell_TDLTE":
                return OperatorType.Irancell_TDLTE;
            default:
                break;
        }
        return OperatorType.NOT_RECOGNIZED;
    }

    /**
     * Off-state counterpart of getOperatorSelectedIconByOperatorName, with the same four keys and
     * the same ic_logo fallback.
     */
    public static final int getOperatorUnselectedIconByOperatorName(String str) {
        switch (str) {
            case "Rightel":
                return DrawableResources.ic_operator_rightel_off;
            case "Irancell":
                return DrawableResources.ic_operator_irancell_off;
            case "MCI":
                return DrawableResources.ic_operator_mci_off;
            case "Irancell_TDLTE":
                return DrawableResources.ic_operator_irancell_tdlte_off;
            default:
                break;
        }
        return DrawableResources.ic_logo;
    }
}
