package ir.dorravo.attribution;

import ir.dorravo.Metrix;

/**
 * Stand-in for the attribution SDK's attribution entry point (ir.dorravo, not served). There is no
 * attribution server here, so no attribution ever arrives: the listener is recorded, never called.
 */
public final class MetrixAttribution {
    public static void setOnAttributionChangedListener(OnAttributionChangeListener attributionListener) {
        Metrix.record("attributionListener", attributionListener);
    }
}
