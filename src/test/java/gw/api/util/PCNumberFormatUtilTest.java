/*
 * Checks parsing and rendering of numbers in a format with commas for grouping and a period for
 * decimals: parse keeps trailing zeros, render groups thousands and keeps two decimal places, and
 * parseInt rejects decimal or non-numeric input.
 */
package gw.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class PCNumberFormatUtilTest {

  @Test
  void numbersAreParsedAndRenderedInTheLocaleFormat() {
    // BigDecimal equality counts scale, so the result must be 1234.50 with two places.
    assertEquals(new BigDecimal("1234.50"), PCNumberFormatUtil.parse("1,234.50"));
    assertEquals(1200, PCNumberFormatUtil.parseInt("1,200"));
    // 1234567.890 is rendered with two decimals, dropping the trailing zero.
    assertEquals("1,234,567.89", PCNumberFormatUtil.render(new BigDecimal("1234567.890")));
    assertEquals("1,100,000.00", PCNumberFormatUtil.renderForInput(new BigDecimal("1100000.00"), false));
    assertThrows(NumberFormatException.class, () -> PCNumberFormatUtil.parseInt("12.5"));
    assertThrows(NumberFormatException.class, () -> PCNumberFormatUtil.parseInt("abc"));
  }
}
