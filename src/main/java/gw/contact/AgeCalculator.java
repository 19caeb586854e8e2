/*
 * Computes a person's age in whole years from a date of birth, measured against today. Both dates
 * are trimmed to midnight, the calendar years are subtracted, and one year comes off when this
 * year's birthday is still ahead. One shared instance is created after the Gosu class path is
 * initialised.
 */
package gw.contact;

import gw.config.CommonServices;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreDateEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.util.GWBaseDateCoreEnhancement;

import java.util.Date;

public class AgeCalculator implements IGosuClassObject {
  public static final AgeCalculator Instance;

  static {
    GosuClassPathThing.init();
    Instance = new AgeCalculator();
  }

  AgeCalculator() {
  }

  /**
   * Throws IllegalArgumentException for a null birth date or one after today; a birth date of
   * today gives 0.
   */
  public int getAge(Date dateOfBirth) {
    if (dateOfBirth == null) {
      throw new IllegalArgumentException("Cannot calculate an age without a date of birth.");
    } else {
      // Trimming both dates to midnight lets the comparisons ignore time of day, so a birth
      // earlier today does not count as after today.
      dateOfBirth = GWBaseDateCoreEnhancement.trimToMidnight(dateOfBirth);
      Date now = CoreDateEnhancement.getToday();
      if (now == null) {
        throw new NullPointerException();
      } else {
        Date today = GWBaseDateCoreEnhancement.trimToMidnight(now);
        if (dateOfBirth != null && today != null && dateOfBirth.compareTo(today) > 0) {
          throw new IllegalArgumentException("Cannot calculate an age for a date of birth " + CommonServices.getCoercionManager().makeStringFrom(dateOfBirth) + " that is after today " + CommonServices.getCoercionManager().makeStringFrom(today));
        } else {
          Integer todaysYear = today == null ? (Integer) null : GWBaseDateCoreEnhancement.getYearOfDate(today);
          int todaysYearValue = todaysYear;
          Integer birthYear = dateOfBirth == null ? (Integer) null : GWBaseDateCoreEnhancement.getYearOfDate(dateOfBirth);
          Integer age = todaysYearValue - birthYear;
          if (dateOfBirth == null) {
            throw new NullPointerException();
          } else {
            int birthMonth = CoreDateEnhancement.getMonthOfYear(dateOfBirth);
            int birthDay = CoreDateEnhancement.getDayOfMonth(dateOfBirth);
            Integer currentYear = today == null ? (Integer) null : GWBaseDateCoreEnhancement.getYearOfDate(today);
            // Example: born in month 6, day 15, thirty years before today's year, with today in
            // month 3. The year difference is 30, this year's birthday lies after today, and the
            // result is 29. On the birthday itself the dates are equal and nothing is subtracted.
            Date birthdayCurrentYear = GWBaseDateCoreEnhancement.createDateInstance(birthMonth, birthDay, currentYear == null ? 0 : currentYear);
            // Birthday not yet reached this year
            if (birthdayCurrentYear != null && today != null && birthdayCurrentYear.compareTo(today) > 0) {
              age = age - 1;
            }

            return age == null ? 0 : age;
          }
        }
      }
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
