/*
 * Names twenty items. getEntries returns a Kotlin EnumEntries list that is built once from
 * values(). Ordinals follow declaration order, so inserting a constant shifts every later ordinal.
 */
package unnamed;

public enum SettingsItem {
    UPDATE,
    MESSAGES,
    SUPPORT,
    DAY_NIGHT,
    FONT_SCALE,
    SECURITY,
    SESSIONS,
    RATE,
    SHARE,
    ABOUT,
    INSTAGRAM,
    TWITTER,
    WEBSITE,
    ORG,
    LOGOUT,
    BILLS_NOTIFICATION,
    NAJI_WALLET,
    PRIVACY_POLICY,
    SETTINGS,
    AUTHENTICATION;

    private static final kotlin.enums.EnumEntries<SettingsItem> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<SettingsItem> getEntries() {
        return $ENTRIES;
    }
}
