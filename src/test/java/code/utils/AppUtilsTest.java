/*
 * Checks how AppUtils parses, rounds and formats numbers and rewrites date-time strings, including
 * what each method returns for input it cannot read.
 */
package code.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The AppUtils rules the screens rest on. */
public class AppUtilsTest {

    @Test
    public void numbersRoundFormatAndFallBackOnBadInput() {
        // Surrounding spaces are trimmed before parsing, and text that is not a plain number gives
        // 0 instead of throwing.
        assertEquals(12.5, AppUtils.returnDouble(" 12.5 "), 0);
        assertEquals(0, AppUtils.returnDouble("12,5x"), 0);
        assertEquals(0, AppUtils.returnDouble(null), 0);
        assertEquals(0f, AppUtils.returnFloat(""), 0);
        // A trailing 5 rounds up, and unreadable text gives 0.00.
        assertEquals("12.35", AppUtils.roundOff2DigitString("12.345"));
        assertEquals("0.00", AppUtils.roundOff2DigitString("abc"));
        // Trailing zeros are dropped.
        assertEquals("5400000", AppUtils.roundOff6Digit("5400000.00"));
        assertEquals("0.123457", AppUtils.roundOff6Digit("0.1234567"));
        // Thousands get commas and two decimals, and text that is not a number comes back
        // unchanged.
        assertEquals("1,234,567.50", AppUtils.getFormattedNumber(null, "1234567.5"));
        assertEquals("₹12 lakh", AppUtils.getFormattedNumber(null, "₹12 lakh"));
    }

    @Test
    public void datesOfTheStandInsFormAreRewritten() {
        assertEquals("05 Mar 2024", AppUtils.changeDateFormatNew("2024-03-05 14:07:09"));
        assertEquals("02:07 PM", AppUtils.changeTimeFormatNew("14:07:09"));
        assertEquals("05 Mar 2024 | 02:07 PM", AppUtils.changeDateFormat("2024-03-05 14:07:09"));
        // A string that does not parse as a date is returned as it was given.
        assertEquals("soon", AppUtils.changeDateFormatNew("soon"));
    }
}
