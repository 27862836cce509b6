package unnamed;

import java.math.BigInteger;
import java.util.Map;

public abstract class NumberWords {
   /**
    * Digits 0 to 9. Each digit has a single word.
    */
   public static final Map ones = Maps.mapOf(new NumberName(0L, "صفر"), new NumberName(1L, "یک"), new NumberName(2L, "دو"), new NumberName(3L, "سه"), new NumberName(4L, "چهار"), new NumberName(5L, "پنج"), new NumberName(6L, "شش"), new NumberName(7L, "هفت"), new NumberName(8L, "هشت"), new NumberName(9L, "نه"));
   /**
    * The values 10 to 19 each have their own word. Above 19 only whole tens are listed, so 47
    * needs the 40 entry here plus the 7 entry from ones.
    */
   public static final Map tens = Maps.mapOf(new NumberName(10L, "ده"), new NumberName(11L, "یازده"), new NumberName(12L, "دوازده"), new NumberName(13L, "سیزده"), new NumberName(14L, "چهارده"), new NumberName(15L, "پانزده"), new NumberName(16L, "شانزده"), new NumberName(17L, "هفده"), new NumberName(18L, "هجده"), new NumberName(19L, "نوزده"), new NumberName(20L, "بیست"), new NumberName(30L, "سی"), new NumberName(40L, "چهل"), new NumberName(50L, "پنجاه"), new NumberName(60L, "شصت"), new NumberName(70L, "هفتاد"), new NumberName(80L, "هشتاد"), new NumberName(90L, "نود"));
   public static final Map hundreds = Maps.mapOf(new NumberName(100L, "یکصد"), new NumberName(200L, "دویست"), new NumberName(300L, "سیصد"), new NumberName(400L, "چهارصد"), new NumberName(500L, "پانصد"), new NumberName(600L, "ششصد"), new NumberName(700L, "هفتصد"), new NumberName(800L, "هشتصد"), new NumberName(900L, "نهصد"));
   /**
    * The scales step by 1000 up to 10^18. That is the largest power of ten a long can hold, since
    * Long.MAX_VALUE is about 9.22 × 10^18.
    */
   public static final Map scales = Maps.mapOf(new NumberName(1000L, "هزار"), new NumberName(1000000L, "میلیون"), new NumberName(1000000000L, "میلیارد"), new NumberName(1000000000000L, "تریلیون"), new NumberName(1000000000000000L, "کوآدریلیون"), new NumberName(1000000000000000000L, "کوینتیلیون"));
   public static final java.math.BigInteger TEN = new java.math.BigInteger("10");
   /**
    * From 10^21 up, the keys overflow long, so they are BigInteger. They still step by 10^3, up to
    * 10^63.
    */
   public static final Map bigPowers = Maps.mapOf(new NumberName(TEN.pow(21), "سکستیلیون"), new NumberName(TEN.pow(24), "سپتیلیون"), new NumberName(TEN.pow(27), "اکتیلیون"), new NumberName(TEN.pow(30), "نانیلیون"), new NumberName(TEN.pow(33), "دسیلیون"), new NumberName(TEN.pow(36), "آندسیلیون"), new NumberName(TEN.pow(39), "دیودسیلیون"), new NumberName(TEN.pow(42), "تریدسیلیون"), new NumberName(TEN.pow(45), "کواتیوردسیلیون"), new NumberName(TEN.pow(48), "کویندسیلیون"), new NumberName(TEN.pow(51), "سکسدسیلیون"), new NumberName(TEN.pow(54), "سپتدسیلیون"), new NumberName(TEN.pow(57), "اُکتودسیلیون"), new NumberName(TEN.pow(60), "نومدسیلیون"), new NumberName(TEN.pow(63), "ویجینتیلیون"));

}
