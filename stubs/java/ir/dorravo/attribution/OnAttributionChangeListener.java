package ir.dorravo.attribution;

/**
 * Stand-in for the attribution SDK's attribution listener (ir.dorravo, not served).
 */
public interface OnAttributionChangeListener {
    void onAttributionChanged(AttributionData attributionData);
}
