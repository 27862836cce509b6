/*
 * Spells numbers out as words, building them from the lookup tables of NumberWords. toPersianWords
 * handles sign and fraction, integerToWords handles values too large for a long, longToWords
 * handles long values, and stringToWords dispatches on a digit string's first character and
 * length. The four methods call one another, so a number is split into a head, a scale word and a
 * remainder, and each part goes back through the same methods.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

/**
 * Numbers in Persian words, as the amount field shows them under the amount. (Moved out of the
 * merged NumberWordConverter, whose other kinds are library internals.)
 */
public final class PersianNumberWords {
    public static final PersianNumberWords INSTANCE = new PersianNumberWords();

    /**
     * A negative value gets a prefix word and its absolute value is spelled recursively. Zero
     * returns a fixed string, and a positive value is split at the point.
     */
    public String toPersianWords(BigDecimal bigDecimal) {
        int compareTo = bigDecimal.compareTo(BigDecimal.ZERO);
        if (compareTo != -1) {
            if (compareTo != 0) {
                int i = 1;
                if (compareTo != 1) {
                    return "NaN";
                }
                BigInteger integerPart = bigDecimal.toBigInteger();
                // remainder(ONE) keeps the fraction's scale, so for 3.25 the fraction is 0.25 with
                // scale 2.
                BigDecimal fraction = bigDecimal.remainder(BigDecimal.ONE);
                BigDecimal zero = BigDecimal.ZERO;
                String words;
                if (!NullSafeEquals.areEqual(fraction, zero) && fraction.compareTo(zero) != 0) {
                    // Shifting by the scale turns 0.25 into 25, the numerator. The denominator is
                    // NumberWords.TEN to the power 2.
                    BigDecimal scaledFraction = fraction.scaleByPowerOfTen(fraction.scale());
                    BigInteger denominator = NumberWords.TEN.pow(fraction.scale());
                    denominator.getClass();
                    // The denominator's words get a suffix character, and StringUtils.removePrefix
                    // is applied with a leading word and a space.
                    String denominatorWords = StringUtils.removePrefix("\u06cc\u06a9 ", integerToWords(denominator) + "\u0645");
                    integerPart.getClass();
                    int integerIsZero = !integerPart.equals(BigInteger.ZERO) && integerPart.compareTo(BigInteger.ZERO) != 0 ? 0 : i;
                    String numeratorWords = integerToWords(new BigInteger(String.valueOf(scaledFraction)));
                    // With no integer part, only the numerator and denominator words are joined.
                    // Otherwise the integer words come first, then a joining word and the
                    // fraction.
                    words = integerIsZero != 0 ? numeratorWords + " " + denominatorWords : integerToWords(integerPart) + " \u0645\u0645\u06cc\u0632 " + numeratorWords + "\u060c " + denominatorWords;
                } else {
                    integerPart.getClass();
                    words = integerToWords(integerPart);
                }
                return words;
            }
            return "\u0635\u0641\u0631";
        }
        BigDecimal absolute = bigDecimal.abs();
        absolute.getClass();
        return "\u0645\u0646\u0641\u06cc ".concat(toPersianWords(absolute));
    }

    /**
     * Finds the scale key that divides the value. It then spells the quotient, the scale word and,
     * when the remainder is nonzero, a joiner and the remainder.
     */
    public String integerToWords(BigInteger bigInteger) {
        BigInteger divisor = BigInteger.ZERO;
        if (bigInteger.compareTo(new BigInteger("1000")) >= 0) {
            for (Map.Entry entry : (Set<Map.Entry>) NumberWords.scales.entrySet()) {
                BigInteger power = BigInteger.valueOf(((Number) entry.getKey()).longValue());
                power.getClass();
                BigInteger quotient = bigInteger.divide(power);
                Object one = BigInteger.ONE;
                one.getClass();
                // The quotient is at least one and below the value only when the key is greater
                // than one and no larger than the value. The last key in the map's iteration order
                // that meets this wins.
                if (quotient.compareTo((BigInteger) one) >= 0 && quotient.compareTo(bigInteger) < 0) {
                    divisor = BigInteger.valueOf(((Number) entry.getKey()).longValue());
                    divisor.getClass();
                }
            }
        }
        // From NumberWords.TEN to the power 21 upward, the bigPowers keys are also tried, and any
        // match there replaces the divisor found so far.
        if (bigInteger.compareTo(NumberWords.TEN.pow(21)) >= 0) {
            for (Map.Entry entry : (Set<Map.Entry>) NumberWords.bigPowers.entrySet()) {
                BigInteger quotient = bigInteger.divide((BigInteger) entry.getKey());
                Object one = BigInteger.ONE;
                one.getClass();
                if (quotient.compareTo((BigInteger) one) >= 0 && quotient.compareTo(bigInteger) < 0) {
                    divisor = (BigInteger) entry.getKey();
                }
            }
        }
        // No matching key means the value is below every scale, so it is spelled through
        // longToWords.
        if (NullSafeEquals.areEqual(divisor, BigInteger.ZERO)) {
            return longToWords(bigInteger.longValue());
        }
        String head = stringToWords(String.valueOf(bigInteger.divide(divisor)));
        String scaleWord = (String) NumberWords.bigPowers.get(divisor);
        if (scaleWord == null) {
            scaleWord = "NaN";
        }
        // The word from scales takes precedence over the one from bigPowers when the divisor is
        // also a scales key.
        String powerWord = (String) NumberWords.scales.get(divisor.longValue());
        if (powerWord != null) {
            scaleWord = powerWord;
        }
        BigInteger remainder = bigInteger.mod(divisor);
        if (NullSafeEquals.areEqual(remainder, BigInteger.ZERO)) {
            return head + " " + scaleWord;
        }
        String tail = stringToWords(String.valueOf(remainder));
        return head + " " + scaleWord + " \u0648 " + tail;
    }

    /**
     * Exact entries of the ones, tens and hundreds tables are returned as they are. Otherwise the
     * number is split by a scale key the same way integerToWords splits it.
     */
    public String longToWords(long number) {
        Map units = NumberWords.ones;
        String unit = (String) NumberWords.ones.get(number);
        if (unit != null) {
            return unit;
        }
        String ten = (String) NumberWords.tens.get(number);
        if (ten != null) {
            return ten;
        }
        String hundred = (String) NumberWords.hundreds.get(number);
        if (hundred != null) {
            return hundred;
        }
        Map powers = NumberWords.scales;
        String power = (String) powers.get(number);
        // A number that is itself a scale key gets a fixed leading word before the scale word.
        if (power != null) {
            return "\u06cc\u06a9 ".concat(power);
        }
        long divisor;
        if (number >= 1000L) {
            divisor = 0L;
            for (Map.Entry entry : (Set<Map.Entry>) powers.entrySet()) {
                long quotient = number / ((Number) entry.getKey()).longValue();
                if (1L <= quotient && quotient < number) {
                    divisor = ((Number) entry.getKey()).longValue();
                }
            }
        } else {
            divisor = 0L;
        }
        // Below 1000, or with no key matching, the number goes to stringToWords, which builds it
        // from its digits.
        if (divisor == 0L) {
            return stringToWords(String.valueOf(number));
        }
        String head = stringToWords(String.valueOf(number / divisor));
        Map unitLookup = NumberWords.ones;
        String scaleWord = (String) NumberWords.scales.get(divisor);
        if (scaleWord == null) {
            scaleWord = "";
        }
        long remainder = number % divisor;
        if (remainder == 0L) {
            return head + " " + scaleWord;
        }
        return head + " " + scaleWord + " \u0648 " + stringToWords(String.valueOf(remainder));
    }

    /**
     * An empty string, a lone '-' or a single character missing from the ones table returns "NaN".
     */
    public String stringToWords(String string) {
        string.getClass();
        int length = string.length();
        int i = 0;
        Character character;
        if (length == 0) {
            character = null;
        } else {
            character = string.charAt(0);
        }
        if (character == null || character.charValue() != '-') {
            // A leading zero is stripped one at a time while a nonzero digit remains, so "05"
            // becomes "5". A string of zeros only returns the zero string.
            if (character != null && character.charValue() == '0') {
                if (!StringUtils.isBlank(string)) {
                    for (; i < string.length(); i++) {
                        if (string.charAt(i) != '0') {
                            return stringToWords(StringUtils.removePrefix("0", string));
                        }
                    }
                    return "\u0635\u0641\u0631";
                }
                return stringToWords(StringUtils.removePrefix("0", string));
            }
            // Any point in the string sends it through BigDecimal and toPersianWords instead.
            if (character != null && character.charValue() == '.') {
                return toPersianWords(new BigDecimal(string));
            }
            if (character != null) {
                if (StringUtils.contains(string, '.')) {
                    return toPersianWords(new BigDecimal(string));
                }
                int digitCount = string.length();
                if (digitCount != 0) {
                    if (digitCount != 1) {
                        // For a two-digit string missing from the tens table, the tens word of its
                        // first digit times ten is joined to the ones word of its second. For
                        // example, "47" uses tens[40] and ones[7].
                        if (digitCount == 2) {
                            Map tens = NumberWords.tens;
                            String word = (String) tens.get(StringsKt.toLongOrNull(string));
                            if (word == null) {
                                if (string.length() != 2) {
                                    try {
                                        stringToWords(string);
                                    } catch (Throwable throwable) {
                                        throw throwable;
                                    }
                                }
                                long lastDigit = Long.parseLong(String.valueOf(string.charAt(1)));
                                Object tensWord = tens.get(Long.parseLong(String.valueOf(string.charAt(0))) * 10L);
                                Object unitWord = NumberWords.ones.get(lastDigit);
                                return tensWord + " \u0648 " + unitWord;
                            }
                            return word;
                        }
                        // For three digits missing from hundreds, the hundreds word of the first
                        // digit times 100 is joined to the words of the last two. For example,
                        // "305" uses hundreds[300] and then "05", which reduces to ones[5].
                        if (digitCount == 3) {
                            Map hundreds = NumberWords.hundreds;
                            String word = (String) hundreds.get(StringsKt.toLongOrNull(string));
                            if (word == null) {
                                if (string.length() != 3) {
                                    stringToWords(string);
                                }
                                String rest = StringUtils.drop(1, string);
                                Object hundredsWord = hundreds.get(Long.parseLong(String.valueOf(string.charAt(0))) * 100L);
                                String restWords = stringToWords(rest);
                                return hundredsWord + " \u0648 " + restWords;
                            }
                            return word;
                        }
                        // Four or more digits go to longToWords when they fit in a long and to
                        // integerToWords when they do not. A non-digit character here makes the
                        // BigInteger constructor throw NumberFormatException.
                        BigInteger bigInteger = new BigInteger(string);
                        int compareTo = bigInteger.compareTo(BigInteger.valueOf(Long.MAX_VALUE));
                        if (compareTo == -1 || compareTo == 0) {
                            return longToWords(Long.parseLong(string));
                        }
                        if (compareTo == 1) {
                            return integerToWords(bigInteger);
                        }
                    } else {
                        String word = (String) NumberWords.ones.get(StringsKt.toLongOrNull(string));
                        if (word != null) {
                            return word;
                        }
                    }
                }
            }
        } else {
            String digits = StringUtils.drop(1, string);
            if (!StringUtils.isBlank(digits)) {
                if (!StringUtils.isBlank(digits)) {
                    int j = 0;
                    // The scan checks that every character after the '-' is a digit. Only then
                    // does the zero check apply, so "-000" returns the zero string without the
                    // negative prefix.
                    scan: while (true) {
                        if (j >= digits.length()) {
                            for (; i < digits.length(); i++) {
                                if (digits.charAt(i) != '0') {
                                    break scan;
                                }
                            }
                            return "\u0635\u0641\u0631";
                        }
                        if (!Character.isDigit(digits.charAt(j))) {
                            break;
                        }
                        j++;
                    }
                }
                // Any other text after the '-', including non-digits, is prefixed with the
                // negative word and spelled recursively.
                return "\u0645\u0646\u0641\u06cc ".concat(stringToWords(digits));
            }
        }
        return "NaN";
    }
}
