package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenValidator {
    /**
     * The whole input must be an "A" followed by exactly 38 word characters or hyphens, 39
     * characters in total.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenValidator instance;

    public TokenValidator(PackageSignatureBase packageSignatureBase) {
    }

    // Treats a token as expired when missing or within an hour of expiry.
    public final boolean isExpired(TokenInfo tokenInfo) {
        // Times are in seconds. With issuedAt 1000 and expiresIn 3600, the token counts as expired
        // once now passes 1000.
        return TextUtils.isEmpty(tokenInfo.accessToken) || tokenInfo.issuedAt + tokenInfo.expiresIn < (System.currentTimeMillis() / 1000) + 3600;
    }
}
