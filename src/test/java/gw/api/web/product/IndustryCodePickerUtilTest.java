/*
 * Checks validation of a picked industry code against a reference date. A code outside its
 * effective window is refused unless the current selection already holds that same code. Finding a
 * code by text returns null for empty text and throws for an unknown code.
 */
package gw.api.web.product;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.product.impl.IndustryCodeFinderImpl;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.IndustryCode;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.Test;

class IndustryCodePickerUtilTest {

  @Test
  void anUnavailableCodeIsRefusedUnlessItIsTheUnchangedSelection() {
    // Effective 2020-01-01 to 2021-01-01, so 2022-03-01 falls after the window and 2020-06-01
    // inside it.
    IndustryCode retired = new IndustryCode() { };
    retired.setFieldValue("Code", "ICP-7011");
    retired.setFieldValue("EffectiveDate", date(2020, 1, 1));
    retired.setFieldValue("ExpirationDate", date(2021, 1, 1));

    // A non-null result is an error message and null means the value passes.
    assertNotNull(IndustryCodePickerUtil.validateValue(retired, null, date(2022, 3, 1)));
    assertNotNull(IndustryCodePickerUtil.validateValue(retired, "ICP-5812", date(2022, 3, 1)));
    // The existing selection ICP-7011 is the code itself, so the unchanged retired code is let
    // through.
    assertNull(IndustryCodePickerUtil.validateValue(retired, "ICP-7011", date(2022, 3, 1)));
    assertNull(IndustryCodePickerUtil.validateValue(retired, null, date(2020, 6, 1)));
    // With no date argument the retired code is still reported.
    assertNotNull(IndustryCodePickerUtil.validateCode(retired));

    // The finder is initialised before findCode is called.
    IndustryCodeFinderImpl.init();
    assertNull(IndustryCodePickerUtil.findCode("", null));
    assertThrows(UserDisplayableException.class, () -> IndustryCodePickerUtil.findCode("ICP-0000", null));
  }

  private static Date date(int year, int month, int day) {
    // Midnight of that day in the JVM's default time zone.
    return Date.from(LocalDate.of(year, month, day).atStartOfDay(ZoneId.systemDefault()).toInstant());
  }
}
