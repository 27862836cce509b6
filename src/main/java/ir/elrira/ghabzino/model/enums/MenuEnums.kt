/*
 * Lists eighteen menu actions as constants; each ordinal follows declaration order.
 */
package ir.elrira.ghabzino.model.enums

enum class MenuEnums {
    UPDATE, MESSAGES, SUPPORT, DAY_NIGHT, FONT_SCALE, SECURITY, SESSIONS, RATE, SHARE, ABOUT, INSTAGRAM, TWITTER, WEBSITE, ORG, LOGOUT, BILLS_NOTIFICATION, NAJI_WALLET, PRIVACY_POLICY
}
