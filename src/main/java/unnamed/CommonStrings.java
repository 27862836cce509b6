/*
 * Exposes one app string resource id as a static field.
 */
package unnamed;

import ir.elrira.ghabzino.R;

public abstract class CommonStrings {
    public static int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
}
