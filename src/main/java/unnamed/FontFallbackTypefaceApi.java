/*
 * Builds Android Typeface objects from font files, taken either from resource IDs or from content
 * URIs opened through a ContentResolver. Each factory method gathers the fonts into a FontFamily,
 * skipping files that fail to load. It then finds the family's font whose weight and slant are
 * closest to the requested style and gives the Typeface that font's style. Exceptions thrown
 * inside the factory methods produce null instead of propagating.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.List;

public final class FontFallbackTypefaceApi extends AwaitAll {
    /**
     * The precondition is a family with at least one font, since index 0 is read unconditionally;
     * a built FontFamily always has one. Because the comparison uses a strict less-than, ties keep
     * the earlier font.
     */
    public static Font findBestFont(final FontFamily family, final int style) {
        // Typeface.BOLD maps to weight 700 and anything else to 400; Typeface.ITALIC independently
        // selects the italic slant, so BOLD_ITALIC sets both.
        final int targetWeight = (style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL;
        final boolean isItalic = (style & Typeface.ITALIC) != 0;
        final FontStyle requestFontStyle = new FontStyle(targetWeight, isItalic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);

        Font bestFont = family.getFont(0);
        int minDistance = getStyleDistance(requestFontStyle, bestFont.getStyle());

        for (int i = 1; i < family.getSize(); i++) {
            Font currentFont = family.getFont(i);
            int distance = getStyleDistance(requestFontStyle, currentFont.getStyle());
            if (distance < minDistance) {
                bestFont = currentFont;
                minDistance = distance;
            }
        }

        return bestFont;
    }

    /**
     * A slant mismatch costs 2, and each full 100 of weight difference costs 1, with integer
     * division discarding remainders. For example, a bold upright request against a 400 italic
     * font gives 2 + 300/100 = 5. A 700 request against a 750 font gives 0 + 50/100 = 0, a tie
     * with an exact match.
     */
    public static int getStyleDistance(FontStyle a, FontStyle b) {
        int slantPenalty = (a.getSlant() == b.getSlant()) ? 0 : 2;
        int weightPenalty = Math.abs(a.getWeight() - b.getWeight()) / 100;
        return slantPenalty + weightPenalty;
    }

    /**
     * Opens each URI read-only and adds every successfully built font to one family in array
     * order. It returns null when no font could be built, including for an empty array.
     */
    public static FontFamily createFontFamily(final FontFileInfo[] fonts, final ContentResolver resolver) {
        FontFamily.Builder builder = null;
        for (FontFileInfo fontSpec : fonts) {
            try {
                ParcelFileDescriptor pfd = resolver.openFileDescriptor(fontSpec.uri, "r", null);
                // A null descriptor skips the entry rather than failing the whole family.
                if (pfd == null) continue;
                try {
                    Font font = new Font.Builder(pfd)
                            .setWeight(fontSpec.weight)
                            .setSlant(fontSpec.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(fontSpec.ttcIndex)
                            .build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (Throwable t) {
                    try {
                        pfd.close();
                    } catch (Throwable t2) {
                        t.addSuppressed(t2);
                    }
                    throw t;
                }
                pfd.close();
            } catch (IOException e) {
                // Ignore broken font file
            }
        }
        // The builder is created lazily from the first good font because FontFamily.Builder needs
        // a font in its constructor.
        return builder == null ? null : builder.build();
    }

    @Override
    public final Typeface createFromFamilyEntry(final Context context, final FontFamilyEntry family, final Resources resources, final int style) {
        try {
            FontFamily.Builder builder = null;
            for (FontFileEntry fontSpec : family.entries) {
                try {
                    Font font = new Font.Builder(resources, fontSpec.resourceId)
                            .setWeight(fontSpec.weight)
                            .setSlant(fontSpec.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(fontSpec.ttcIndex)
                            .setFontVariationSettings(fontSpec.variationSettings)
                            .build();
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException ignored) {
                }
            }
            // Every entry failed, so no family can be built.
            if (builder == null) return null;

            FontFamily fontFamily = builder.build();
            Font bestFont = findBestFont(fontFamily, style);

            return new Typeface.CustomFallbackBuilder(fontFamily)
                    .setStyle(bestFont.getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromFontInfo(final Context context, final FontFileInfo[] families, final int style) {
        final ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily fontFamily = createFontFamily(families, resolver);
            if (fontFamily == null) return null;

            Font bestFont = findBestFont(fontFamily, style);

            return new Typeface.CustomFallbackBuilder(fontFamily)
                    .setStyle(bestFont.getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromFontInfoWithFallback(final int style, final Context context, final List families) {
        final ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily baseFontFamily = createFontFamily((FontFileInfo[]) families.get(0), resolver);
            if (baseFontFamily == null) return null;

            Typeface.CustomFallbackBuilder builder = new Typeface.CustomFallbackBuilder(baseFontFamily);
            for (int i = 1; i < families.size(); ++i) {
                FontFamily family = createFontFamily((FontFileInfo[]) families.get(i), resolver);
                if (family != null) {
                    builder.addCustomFallback(family);
                }
            }

            Font bestFont = findBestFont(baseFontFamily, style);
            return builder.setStyle(bestFont.getStyle()).build();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Typeface createFromResourcesFontFile(final Context context, final Resources resources, final int id, final String path, final int style) {
        try {
            Font font = new Font.Builder(resources, id).build();
            FontFamily fontFamily = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(fontFamily)
                    .setStyle(font.getStyle())
                    .build();
        } catch (Exception e) {
            return null;
        }
    }
}
