package ir.dorravo.attribution;

import ir.dorravo.Metrix;

/**
 * Stand-in for the attribution SDK's attribution entry point (ir.dorravo, not served). There is no
 * attribution server here, so no attribution ever arrives: the listener is recorded and kept.
 */
public final class MetrixAttribution {
    private static OnAttributionChangeListener listener;

    public static void setOnAttributionChangedListener(OnAttributionChangeListener attributionListener) {
        listener = attributionListener;
        Metrix.record("attributionListener", attributionListener);
    }
}
