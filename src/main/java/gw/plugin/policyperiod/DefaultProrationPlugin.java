package gw.plugin.policyperiod;

import gw.financials.Prorater;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import typekey.ProrationMethod;

/**
 * The proration plugin used when no other is configured: pro rata by days prorates amounts by
 * calendar days over the term, each prorated share rounded to the requested level; flat does not
 * prorate at all.
 */
public class DefaultProrationPlugin implements IProrationPlugin {

  @Override
  public Prorater getProraterForRounding(int precision, RoundingMode roundingMode, ProrationMethod period) {
    if (ProrationMethod.TC_FLAT.equals(period)) {
      return new FlatProrater(precision, roundingMode);
    } else if (ProrationMethod.TC_PRORATABYDAYS.equals(period)) {
      return new ProRataByDaysProrater(precision, roundingMode);
    }
    throw new IllegalArgumentException("Unsupported proration method: " + period);
  }

  /**
   * Does not prorate: the whole amount falls to the first day of the term.
   */
  static class FlatProrater extends Prorater {

    FlatProrater(int roundingLevel, RoundingMode roundingMode) {
      super(roundingLevel, roundingMode);
    }

    @Override
    protected BigDecimal prorateFromStart(Date termStartDate, Date termEndDate, Date targetDate, BigDecimal amount) {
      return amount;
    }
  }

  /**
   * Gives the share of the amount that the days from the term start to the target date make of the
   * days in the whole term.
   */
  static class ProRataByDaysProrater extends Prorater {

    ProRataByDaysProrater(int roundingLevel, RoundingMode roundingMode) {
      super(roundingLevel, roundingMode);
    }

    @Override
    protected BigDecimal prorateFromStart(Date termStartDate, Date termEndDate, Date targetDate, BigDecimal amount) {
      int daysInTerm = financialDaysBetween(termStartDate, termEndDate);
      if (daysInTerm == 0) {
        return amount;
      }
      BigDecimal daysToTarget = BigDecimal.valueOf(financialDaysBetween(termStartDate, targetDate));
      return amount.multiply(daysToTarget).divide(BigDecimal.valueOf(daysInTerm), getRoundingLevel(), getRoundingMode());
    }
  }
}
