/*
 * Zero-argument Thunk that resolves a ValueSource field through ValueResolvers.DEFAULT when
 * invoked. caseIndex 0 picks the secondary field, and any other index picks the primary field.
 */
package unnamed;

public final class ConfigValueGetter extends AbstractFunction implements Thunk {
    public final int caseIndex;
    public final ValueSource source;

    public ConfigValueGetter(ValueSource valueSource, int i) {
        super(0);
        this.caseIndex = i;
        this.source = valueSource;
    }

    @Override 
    public final Object invoke() {
        int i = this.caseIndex;
        ValueSource valueSource = this.source;
        // The source is read at call time, so changes to the source after construction are seen.
        switch (i) {
            case 0:
                return ValueResolvers.DEFAULT.resolve(valueSource.secondary);
            default:
                return ValueResolvers.DEFAULT.resolve(valueSource.primary);
        }
    }
}
