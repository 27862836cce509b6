/*
 * Holds lookup tables that map numeric values to word forms for spelling numbers out. ones covers
 * 0 to 9, and tens covers 10 to 19 plus each multiple of ten up to 90. hundreds covers each
 * multiple of a hundred up to 900, and scales covers each power of a thousand from 10^3 to 10^18.
 * bigPowers continues from 10^21 to 10^63 in steps of 10^3 with BigInteger keys, because those
 * values exceed the long maximum of about 9.2×10^18. Only 10 to 19 have their own entries below
 * 100, so a value such as 25 has to be built from tens (20) and ones (5).
 */
package unnamed;

import java.math.BigInteger;
import java.util.Map;

public abstract class NumberWords {
   public static final Map ones = kotlin.collections.MapsKt.mapOf(new kotlin.Pair(0L, "صفر"), new kotlin.Pair(1L, "یک"), new kotlin.Pair(2L, "دو"), new kotlin.Pair(3L, "سه"), new kotlin.Pair(4L, "چهار"), new kotlin.Pair(5L, "پنج"), new kotlin.Pair(6L, "شش"), new kotlin.Pair(7L, "هفت"), new kotlin.Pair(8L, "هشت"), new kotlin.Pair(9L, "نه"));
   public static final Map tens = kotlin.collections.MapsKt.mapOf(new kotlin.Pair(10L, "ده"), new kotlin.Pair(11L, "یازده"), new kotlin.Pair(12L, "دوازده"), new kotlin.Pair(13L, "سیزده"), new kotlin.Pair(14L, "چهارده"), new kotlin.Pair(15L, "پانزده"), new kotlin.Pair(16L, "شانزده"), new kotlin.Pair(17L, "هفده"), new kotlin.Pair(18L, "هجده"), new kotlin.Pair(19L, "نوزده"), new kotlin.Pair(20L, "بیست"), new kotlin.Pair(30L, "سی"), new kotlin.Pair(40L, "چهل"), new kotlin.Pair(50L, "پنجاه"), new kotlin.Pair(60L, "شصت"), new kotlin.Pair(70L, "هفتاد"), new kotlin.Pair(80L, "هشتاد"), new kotlin.Pair(90L, "نود"));
   public static final Map hundreds = kotlin.collections.MapsKt.mapOf(new kotlin.Pair(100L, "یکصد"), new kotlin.Pair(200L, "دویست"), new kotlin.Pair(300L, "سیصد"), new kotlin.Pair(400L, "چهارصد"), new kotlin.Pair(500L, "پانصد"), new kotlin.Pair(600L, "ششصد"), new kotlin.Pair(700L, "هفتصد"), new kotlin.Pair(800L, "هشتصد"), new kotlin.Pair(900L, "نهصد"));
   public static final Map scales = kotlin.collections.MapsKt.mapOf(new kotlin.Pair(1000L, "هزار"), new kotlin.Pair(1000000L, "میلیون"), new kotlin.Pair(1000000000L, "میلیارد"), new kotlin.Pair(1000000000000L, "تریلیون"), new kotlin.Pair(1000000000000000L, "کوآدریلیون"), new kotlin.Pair(1000000000000000000L, "کوینتیلیون"));
   /**
    * Base raised to each exponent for the bigPowers keys; lookups there must use BigInteger keys,
    * since a Long never equals a BigInteger.
    */
   public static final java.math.BigInteger TEN = new java.math.BigInteger("10");
   public static final Map bigPowers = kotlin.collections.MapsKt.mapOf(new kotlin.Pair(TEN.pow(21), "سکستیلیون"), new kotlin.Pair(TEN.pow(24), "سپتیلیون"), new kotlin.Pair(TEN.pow(27), "اکتیلیون"), new kotlin.Pair(TEN.pow(30), "نانیلیون"), new kotlin.Pair(TEN.pow(33), "دسیلیون"), new kotlin.Pair(TEN.pow(36), "آندسیلیون"), new kotlin.Pair(TEN.pow(39), "دیودسیلیون"), new kotlin.Pair(TEN.pow(42), "تریدسیلیون"), new kotlin.Pair(TEN.pow(45), "کواتیوردسیلیون"), new kotlin.Pair(TEN.pow(48), "کویندسیلیون"), new kotlin.Pair(TEN.pow(51), "سکسدسیلیون"), new kotlin.Pair(TEN.pow(54), "سپتدسیلیون"), new kotlin.Pair(TEN.pow(57), "اُکتودسیلیون"), new kotlin.Pair(TEN.pow(60), "نومدسیلیون"), new kotlin.Pair(TEN.pow(63), "ویجینتیلیون"));

}
