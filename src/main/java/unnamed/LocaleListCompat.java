/*
 * Wraps a list of locales behind LocaleListInterface. It uses the platform LocaleList from API 24
 * on and an array-backed implementation before that, and delegates equality, hashing and text to
 * that implementation.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    public static final LocaleListCompat EMPTY = forLocales();
    public final LocaleListInterface impl;

    public LocaleListCompat(LocaleListInterface localeListInterface) {
        this.impl = localeListInterface;
    }

    public static LocaleListCompat forLocales(Locale... localeArr) {
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList list = LocaleListHelper.toLocaleList(localeArr);
            return new LocaleListCompat(new LocaleListPlatformImpl(list));
        }
        return new LocaleListCompat(new LocaleListLegacyImpl(localeArr));
    }

    public static LocaleListCompat forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            // Null and empty input both return the single EMPTY instance.
            return EMPTY;
        }
        // The limit of -1 keeps trailing empty pieces, so "en,fr," gives three entries.
        String[] split = str.split(",", -1);
        Locale[] localeArr = new Locale[split.length];
        for (int i = 0; i < localeArr.length; i++) {
            int index = LocaleConstants.INDEX;
            localeArr[i] = Locale.forLanguageTag(split[i]);
        }
        return forLocales(localeArr);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Two wrappers are equal only when their implementations are, whichever factory built
        // them.
        return (obj instanceof LocaleListCompat) && this.impl.equals(((LocaleListCompat) obj).impl);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.impl.toString();
    }
}
