/*
 * Value object that pairs a policy name with its raw configuration map; both are required
 * non-null. Equality, hashing and the string form all use both fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

public final class PolicyConfig {
    public final String policyName;
    public final Map rawConfigValue;

    public PolicyConfig(String str, Map map) {
        DelayUtils.checkNotNull(str, "policyName");
        this.policyName = str;
        DelayUtils.checkNotNull(map, "rawConfigValue");
        this.rawConfigValue = map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PolicyConfig) {
            PolicyConfig policyConfig = (PolicyConfig) obj;
            return this.policyName.equals(policyConfig.policyName) && this.rawConfigValue.equals(policyConfig.rawConfigValue);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal configs hash alike.
        return Arrays.hashCode(new Object[]{this.policyName, this.rawConfigValue});
    }

    @Override
    public final String toString() {
        QrCodeWriter helper = TextWatcherUtils.toStringHelper(this);
        helper.addObject(this.policyName, "policyName");
        helper.addObject(this.rawConfigValue, "rawConfigValue");
        return helper.toString();
    }
}
