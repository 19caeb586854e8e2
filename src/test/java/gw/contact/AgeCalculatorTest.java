/*
 * Checks that the age from a birth date counts whole years up to today, with today itself giving
 * 0, and that a null or future birth date throws IllegalArgumentException.
 */
package gw.contact;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.Test;

class AgeCalculatorTest {

  @Test
  void theAgeCountsWholeYearsUpToTodayAndRejectsMissingOrFutureBirthDates() {
    LocalDate today = LocalDate.now();

    assertEquals(30, AgeCalculator.Instance.getAge(date(today.minusYears(30))));
    // This year's birthday was a month ago, so 30 full years have passed.
    assertEquals(30, AgeCalculator.Instance.getAge(date(today.minusMonths(1).minusYears(30))));
    // The birthday of this year is still to come.
    assertEquals(29, AgeCalculator.Instance.getAge(date(today.plusMonths(1).minusYears(30))));
    // A birth date of today is the last accepted value; one day later is refused.
    assertEquals(0, AgeCalculator.Instance.getAge(date(today)));

    assertThrows(IllegalArgumentException.class, () -> AgeCalculator.Instance.getAge(date(today.plusDays(1))));
    assertThrows(IllegalArgumentException.class, () -> AgeCalculator.Instance.getAge(null));
  }

  private static Date date(LocalDate day) {
    // Start of that day in the default zone, so the Date falls on the intended calendar day.
    return Date.from(day.atStartOfDay(ZoneId.systemDefault()).toInstant());
  }
}
