/*
 * Decodes one Code 39 barcode from a single row of modules. A sliding window of nine element
 * widths first finds a start asterisk that has a quiet zone before it. Characters are then read
 * nine elements at a time and matched against the pattern table until a stop asterisk appears. The
 * stop asterisk must be followed by enough whitespace, unless the row ends. An optional mod-43
 * check character is verified and dropped, and the result carries two points at the middles of the
 * start and stop patterns. The width array and text buffer are instance fields reset at the start
 * of every call.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

public final class Code39Reader extends OneDimensionalReader
{

    private static final String ALPHABET_STRING = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%";
    // Nine-bit wide/narrow element patterns, indexed like ALPHABET_STRING
    public static final int[] CODE39_PATTERNS = {
        52, 289, 97, 352, 49, 304, 112, 37, 292, 100, 265, 73, 328, 25, 280, 88, 13, 268, 76,
        28, 259, 67, 322, 19, 274, 82, 7, 262, 70, 22, 385, 193, 448, 145, 400, 208, 133, 388, 196, 168, 162, 138,
        42,
    };

    /**
     * The start/stop asterisk's nine-bit pattern is not in CODE39_PATTERNS, so the decode loop
     * tests for it separately.
     */
    private static final int ASTERISK_ENCODING = 148;
    public final boolean checksumEnabled;
    public final StringBuilder decodedText;
    /**
     * Nine widths, one per element of a character, alternating bar and space from index 0. Both
     * the start search and character reading overwrite them.
     */
    public final int[] elementWidths;

    public Code39Reader(boolean checksumEnabled)
    {
        this.checksumEnabled = checksumEnabled;
        this.decodedText = new StringBuilder(20);
        this.elementWidths = new int[9];
    }

    @Override
    public final DecodeResult decodeRow(int rowNumber, BitRow row, Map hints) throws ChecksumMismatchException, BarcodeNotFoundException
    {

        int[] elementWidths = this.elementWidths;
        // Clearing here matters because a previous call leaves widths and text behind.
        Arrays.fill(elementWidths, (int) 0);

        StringBuilder decodedText = this.decodedText;
        decodedText.setLength(0);

        final int rowEnd = row.size;

        // Search for the start pattern from the first set module of the row.
        int nextStart = row.getNextSet(0);
        // previousPattern is the module where the current nine-element window begins.
        int previousPattern = nextStart;
        int[] start = null;

        int counterPosition = 0, pattern,
            elementCount = elementWidths.length;
        boolean isWhite = false;
        for (int index = nextStart; index < rowEnd; index++)
        {
            // A set module (true) differs from isWhite == false, so bars are counted while isWhite
            // is false and spaces while it is true.
            if (row.get(index) != isWhite)
            {
                // Same colour as the current element
                elementWidths[counterPosition]++;
            }
            else
            {
                if (counterPosition == elementCount - 1)
                {
                    // The start asterisk must be preceded by a quiet zone of half its width.
                    pattern = findSymbolPattern(elementWidths);
                    if (pattern == ASTERISK_ENCODING)
                    {
                        // Example: an asterisk from module 100 to 160 is 60 wide, so modules 70 up
                        // to 100 must be unset. The start is clamped at 0 near the row edge.
                        int quietStart = Math.max(0, previousPattern - (index - previousPattern) / 2);
                        if (row.isRangeUnset(quietStart, previousPattern))
                        {
                            start = new int[]{previousPattern, index};
                            break;
                        }
                    }
                    // The window slides by one bar and one space. It drops the first two widths,
                    // shifts the other seven down and clears the last two, so it still begins on a
                    // bar.
                    previousPattern += (elementWidths[0] + elementWidths[1]);
                    System.arraycopy(elementWidths, 2, elementWidths, 0, counterPosition - 1);
                    elementWidths[counterPosition - 1] = 0;
                    elementWidths[counterPosition] = 0;
                    counterPosition--;
                }
                else
                {
                    counterPosition++;
                }
                // The new element starts with the module that changed colour, so its width is
                // already 1.
                elementWidths[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }

        if (start == null)
        {
            throw BarcodeNotFoundException.getInstance();
        }

        // Read off chars
        nextStart = row.getNextSet(start[1]);
        do
        {
            // Read off characters until the next asterisk
            recordPattern(nextStart, row, elementWidths);

            pattern = findSymbolPattern(elementWidths);
            if (pattern < 0)
            {
                throw BarcodeNotFoundException.getInstance();
            }

            // c stays '*' when the pattern is the asterisk, which is absent from the table. Any
            // other unmatched pattern is rejected.
            char c = '*';
            boolean matched = false;
            for (int i = 0; i < CODE39_PATTERNS.length; i++)
            {
                if (CODE39_PATTERNS[i] == pattern)
                {
                    c = ALPHABET_STRING.charAt(i);
                    matched = true;
                    break;
                }
            }
            if (!matched && pattern != ASTERISK_ENCODING)
            {
                throw BarcodeNotFoundException.getInstance();
            }

            decodedText.append(c);
            int nextRowOffset = 0;
            // The sum of the nine widths is the character's full width, so nextStart + offset is
            // the module right after it.
            for (int width : elementWidths)
            {
                nextRowOffset += width;
            }

            // Skip to the first set module of the next character
            int nextStart2 = row.getNextSet(nextStart + nextRowOffset);
            if (c == '*')
            {
                // The stop asterisk was appended like any character and is removed here.
                decodedText.setLength(decodedText.length() - 1);

                // Example: a stop asterisk 60 wide starting at 500 needs the next set module at
                // 590 or later, since (590 - 500 - 60) * 2 = 60 is not below 60.
                nextRowOffset = 0;
                for (int element : elementWidths)
                {
                    nextRowOffset += element;
                }

                // Unless the row ends here, the stop asterisk needs trailing whitespace of half its width
                if ((rowEnd != nextStart2) && (nextStart2 - nextStart - nextRowOffset) * 2 < nextRowOffset)
                {
                    throw BarcodeNotFoundException.getInstance();
                }

                // Every character except the last adds its alphabet index, and the last must equal
                // ALPHABET_STRING[sum % 43]. Example: "ABL" has A=10 and B=11, sum 21, which is
                // 'L', so the result is "AB".
                if (this.checksumEnabled)
                {
                    final int last = decodedText.length() - 1;
                    // last is -1 only when no character lay between the asterisks.
                    if (last < 0)
                    {
                        throw BarcodeNotFoundException.getInstance();
                    }
                    int checksum = 0;
                    for (int i = 0; i < last; i++)
                    {
                        checksum += ALPHABET_STRING.indexOf(decodedText.charAt(i));
                    }
                    if (decodedText.charAt(last) != ALPHABET_STRING.charAt(checksum % 43))
                    {
                        throw ChecksumMismatchException.getInstance();
                    }
                    decodedText.setLength(last);
                }

                // This also catches the case where the check character was the only character.
                if (decodedText.length() == 0)
                {
                    // false positive
                    throw BarcodeNotFoundException.getInstance();
                }

                String resultString = decodedText.toString();
                // left is the midpoint of the start asterisk and right is the midpoint of the stop
                // asterisk, both on the scanned row.
                float left = (float) (start[1] + start[0])
                    / 2.0f, right = nextRowOffset / 2.0f + nextStart;
                DecodeResult result = new DecodeResult(resultString,
                    null,
                    new FloatPair[]{
                        new FloatPair(left, (float) rowNumber),
                        new FloatPair(right, (float) rowNumber),
                    },
                    BarcodeType.CODE_39);
                // Every result is tagged with the same fixed symbology identifier string.
                result.putMetadata(ResultMetadataKey.SYMBOLOGY_IDENTIFIER, "]A0");
                return result;
            }

            nextStart = nextStart2;
        }
        while (true);

    }

    // Raises the narrow/wide threshold until exactly three elements are wide;
    // returns their bit pattern, or -1 if no valid split exists.
    public static int findSymbolPattern(final int[] counters)
    {
        int maxNarrowCounterValue = 0;
        int wideCounterCount = 0;
        int decodeInput = 0;
        // bitInputMask is simply the element count. The first counter maps to the highest of the
        // nine bits.
        int bitInputMask = counters.length;
        while (true)
        {
            // The candidate threshold is the smallest width above the last narrow maximum. If no
            // width qualifies, it stays Integer.MAX_VALUE and nothing counts as wide.
            int minWideCounterValue = Integer.MAX_VALUE;
            for (int counter : counters)
            {
                if ((counter < minWideCounterValue)
                    && (counter > maxNarrowCounterValue))
                {
                    minWideCounterValue = counter;
                }
            }
            int maxWidePatternCounterValue = 0;
            int counterIndex = 0;
            for (int counter : counters)
            {
                if (counter > minWideCounterValue)
                {
                    // Example: widths 1,1,3,1,1,3,1,3,1 put wide elements at indices 2, 5 and 7,
                    // setting bits 6, 3 and 1, so 64 + 8 + 2 = 74.
                    decodeInput |= (1 << ((bitInputMask - 1) - counterIndex));
                    wideCounterCount += 1;
                    maxWidePatternCounterValue += counter;
                }
                counterIndex += 1;
            }
            // With exactly three wide elements, any one at least half of their summed width makes
            // the split unbalanced and gives -1. In the example, 3 * 2 = 6 is below 9, so 74 is
            // returned.
            if (wideCounterCount == 3)
            {
                for (int i = 0; (i < bitInputMask) && (wideCounterCount > 0); i++)
                {
                    int counter = counters[i];
                    if (counter > minWideCounterValue)
                    {
                        wideCounterCount -= 1;
                        if ((counter * 2) >= maxWidePatternCounterValue)
                        {
                            return -1;
                        }
                    }
                }
                return decodeInput;
            }
            // Fewer than three wide elements means no threshold can work, for example when all
            // widths are equal.
            if (wideCounterCount <= 3)
            {
                return -1;
            }
            else
            {
                // More than three are wide, so the threshold rises to the current smallest wide
                // width and the scan repeats with the bits cleared.
                maxNarrowCounterValue = minWideCounterValue;
                wideCounterCount = 0;
                decodeInput = 0;
            }
        }
    }

}
