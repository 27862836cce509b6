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

    private static final EnumEntryList $ENTRIES = EnumHelpers.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
