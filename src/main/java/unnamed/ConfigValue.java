/*
 * A value holding two long timings, delta and maxAllowedDelay, and a set of flags, with equality,
 * hashing and text built from all three. equals and hashCode both call methods on flags, so flags
 * must be non-null for them.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue
{

    public final long maxAllowedDelay;
    public final long delta;
    public final Set flags;

    public ConfigValue(
        final long            delta,
        final long            maxAllowedDelay,
        final Set flags)
    {
        // The constructor takes delta before maxAllowedDelay, which is the reverse of the field
        // declarations, so the argument order matters.
        this.delta            = delta;
        this.maxAllowedDelay  = maxAllowedDelay;
        this.flags            = flags;
    }

    @Override
    public final boolean equals(final Object input)
    {
        if (input == this)
        {
            return true;
        }
        if (input instanceof ConfigValue)
        {
            final ConfigValue that = (ConfigValue) input;
            if ((this.delta == that.delta)
                && (this.maxAllowedDelay == that.maxAllowedDelay)
                && (this.flags.equals(that.flags)))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Each step multiplies by 1000003 and then XORs in one field. Each long is folded to an
        // int by XORing its high and low halves.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= ((int) ((this.delta >>> 32) ^ this.delta));
        h$ *= 1000003;
        h$ ^= ((int) ((this.maxAllowedDelay >>> 32) ^ this.maxAllowedDelay));
        h$ *= 1000003;
        h$ ^= this.flags.hashCode();
        return h$;
    }

    @Override
    public final String toString()
    {
        return "ConfigValue{"
            + "delta=" + this.delta
            + ", maxAllowedDelay=" + this.maxAllowedDelay
            + ", flags=" + this.flags
            + "}";
    }
}
