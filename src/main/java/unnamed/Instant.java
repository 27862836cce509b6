/*
 * An immutable point in UTC time, stored as seconds from the 1970 epoch plus a nanosecond part.
 * The seconds are confined to the MIN and MAX bounds that the constructor checks. Instances order
 * by seconds and then nanos, and equality and hashing use both fields. toString turns the seconds
 * into a Gregorian date and time of day, printed as ISO-8601 style text ending in Z.
 */
package unnamed;

import java.io.Serializable;

public final class Instant implements Comparable, Serializable {
    private static final long MIN_SECOND = -31557014167219200L;
    public static final Instant MIN;
    private static final long MAX_SECOND = 31556889864403199L;
    public static final Instant MAX;

    public final long seconds;
    public final int nanos;

    // Static initialization
    static {
        MIN = new Instant(MIN_SECOND, 0);
        MAX = new Instant(MAX_SECOND, 999_999_999);
    }

    public Instant(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;

        // Only seconds is range-checked. If Errors.throwInvalidArgument returns normally, throw
        // null still stops construction.
        if (!(MIN_SECOND <= seconds && seconds <= MAX_SECOND)) {
            Errors.throwInvalidArgument("Instant exceeds minimum or maximum instant");
            throw null;
        }
    }

    @Override
    public int compareTo(Object other) {
        Instant that = (Instant) other;
        int result = NullSafeEquals.compareLongs(this.seconds, that.seconds);
        if (result != 0) {
            return result;
        }
        return NullSafeEquals.compareInts(this.nanos, that.nanos);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Instant)) {
            return false;
        }
        Instant that = (Instant) other;
        // seconds field compare (long)
        if (this.seconds != that.seconds) {
            return false;
        }
        // nanos field compare (int)
        if (this.nanos != that.nanos) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.nanos * 51 + (int) (this.seconds ^ (this.seconds >>> 32));
    }

    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        long epochSeconds = this.seconds;
        long epochDay;
        {
            // This is floor division by 86400 (0x15180). The XOR is negative only for negative
            // seconds, and an inexact quotient then steps down one day, so -1 gives day -1, not 0.
            long d = epochSeconds / 86400;
            if (((0x15180 ^ epochSeconds) < 0 && d * 86400 != epochSeconds)) {
                d = d - 1;
            }
            epochDay = d;
        }
        int secsOfDay;
        {
            long s = epochSeconds % 86400;
            // This is a floor modulo: a nonzero negative remainder gets 86400 added, so -1 gives
            // 86399 and the time prints as 23:59:59.
            int sod = (int) (s + (0x15180 & ((0x15180 ^ s) & (-s | s)) >> 63));
            secsOfDay = sod;
        }
        // Re-bases the day count to a year that starts on March 1, with day 0 at 0000-03-01. That
        // puts the leap day at the end of each year. Seconds 0 gives zeroDay 719468.
        long zeroDay = epochDay + 719468;
        long adjust = 0;
        if (zeroDay < 0) {
            // Negative day counts are shifted up by whole 400-year cycles of 146097 days so the
            // arithmetic below runs on non-negative values. The skipped years are kept in adjust
            // and added back afterwards.
            long adjustCycles = (zeroDay + 1) / 146097 - 1;
            adjust = adjustCycles * 400;
            zeroDay = zeroDay + (-adjustCycles * 146097);
        }

        // Estimates the March-based year, then subtracts the days before it to get a day-of-year.
        // For 719468 the estimate is 1969 with day 306. A negative remainder means the estimate
        // overshot by one year.
        long yearEst = (400 * zeroDay + 591) / 146097;
        long doyEst = zeroDay - (365 * yearEst + yearEst / 4 - yearEst / 100 + yearEst / 400);
        if (doyEst < 0) {
            yearEst = yearEst - 1;
            doyEst = zeroDay - (365 * yearEst + yearEst / 4 - yearEst / 100 + yearEst / 400);
        }
        yearEst = yearEst + adjust;
        int marchDoy0 = (int) doyEst;

        // marchMonth0 counts months from March, so 0 is March and 10 is January. Day 306 gives
        // month 10, which prints as month 1, day 1.
        int marchMonth0 = (marchDoy0 * 5 + 2) / 153;
        int month = (marchMonth0 + 2) % 12 + 1;
        int dom = marchDoy0 - (marchMonth0 * 306 + 5) / 10 + 1;
        // January and February (indices 10 and 11) belong to the next calendar year, so 1969
        // becomes 1970 and epoch 0 prints as 1970-01-01.
        yearEst = yearEst + marchMonth0 / 10;
        int year = (int) yearEst;
        int hour = secsOfDay / 3600;
        secsOfDay = secsOfDay - hour * 3600;
        int min = secsOfDay / 60;
        int sec = secsOfDay - min * 60;

        // Years with fewer than four digits are zero-padded to four, e.g. 5 gives 0005 and -5
        // gives -0005. Years of 10000 or more get a leading '+'.
        if (Math.abs(year) < 1000) {
            StringBuilder yearStr = new StringBuilder();
            if (year >= 0) {
                // 正数补零：年份+10000 → 转为字符串 → 去掉第一位（"1" + 后4位，恰好是年份补零后的值）
                yearStr.append(year + 10000);
                yearStr.deleteCharAt(0);
            } else {
                // 负数补零：年份-10000 → 转为字符串 → 删除 "-" 后的 "1"（保留 "-" 与后4位）
                yearStr.append(year - 10000);
                yearStr.deleteCharAt(1);
            }
            out.append(yearStr);
        } else {
            if (year >= 10000) {
                out.append('+');
            }
            out.append(year);
        }
        out.append('-');
        ColorExtensions.appendTwoDigits(out, out, month);
        out.append('-');
        ColorExtensions.appendTwoDigits(out, out, dom);
        out.append('T');
        ColorExtensions.appendTwoDigits(out, out, hour);
        out.append(':');
        ColorExtensions.appendTwoDigits(out, out, min);
        out.append(':');
        ColorExtensions.appendTwoDigits(out, out, sec);

        if (this.nanos != 0) {
            out.append('.');
            int nanos = this.nanos;

            // pow counts how many successive powersOfTen entries divide nanos, then is rounded
            // down to a multiple of 3 (8 becomes 6). The fraction therefore drops only whole
            // groups of three trailing digits.
            int pow = 0;
            while (nanos % ColorExtensions.powersOfTen[pow + 1] == 0) {
                pow = pow + 1;
            }
            pow = pow - pow % 3;
            // A leading 1 keeps the zero padding; it is stripped by substring
            String part = String.valueOf((nanos / ColorExtensions.powersOfTen[pow]) + ColorExtensions.powersOfTen[9 - pow]);
            part = part.substring(1);
            out.append(part);
        }
        out.append('Z');
        return out.toString();
    }

}
