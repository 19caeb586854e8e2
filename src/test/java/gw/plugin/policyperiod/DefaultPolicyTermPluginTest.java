/*
 * Checks the period end that the registered policy term plugin computes from a start date and a
 * term type when the date is shifted. An annual term ends on the same day a year later. A
 * half-year term that lands in a month without the start day ends on that month's last day.
 */
package gw.plugin.policyperiod;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;

import gw.plugin.Plugins;

import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import typekey.TermType;

class DefaultPolicyTermPluginTest {

  @Test
  void aDateShiftedTermKeepsTheStartDayOfTheMonthWhereTheEndMonthHasIt() {
    PCPluginConfig.init();
    IPolicyTermPlugin terms = (IPolicyTermPlugin) Plugins.get(IPolicyTermPlugin.class);

    // Months are 0-based here, so this start and end are both in the first month of the year, one
    // year apart.
    assertEquals(date(2028, 0, 15), terms.calculatePeriodEndFromBasedOn(date(2027, 0, 15), TermType.TC_ANNUAL, null, true));
    // A start on the 30th of month 7 plus six months reaches February of a leap year, which has
    // only 29 days, so the end is the 29th.
    assertEquals(date(2028, 1, 29), terms.calculatePeriodEndFromBasedOn(date(2027, 7, 30), TermType.TC_HALFYEAR, null, true));
  }

  private static Date date(int year, int month, int day) {
    return new GregorianCalendar(year, month, day).getTime();
  }
}
