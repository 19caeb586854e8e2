package gw.financials;

import gw.api.util.DateUtil;
import gw.lang.PublishInGosu;
import gw.pl.currency.MonetaryAmount;
import gw.plugin.Plugins;
import gw.plugin.policyperiod.IProrationPlugin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import typekey.ProrationMethod;

/**
 * This class defines the way in which amounts are prorated down to the day.
 */ 
@PublishInGosu
public abstract class Prorater {

  private final int _roundingLevel;
  private final RoundingMode _roundingMode;
  protected Prorater(int roundingLevel, RoundingMode roundingMode) {
    _roundingLevel = roundingLevel;
    _roundingMode = roundingMode;
  }

  public int getRoundingLevel() {
    return _roundingLevel;
  }

  public RoundingMode getRoundingMode() {
    return _roundingMode;
  }

  /**
   * This method must choose how many days lie between the start and end date of a term.
   *
   * The default implementation counts calendar days.
   */
  public int financialDaysBetween(Date startDate, Date endDate) {
    return DateUtil.daysBetween( startDate, endDate );
  }

  /**
   * This method must choose the end date of a term that starts on <code>startDate</code>
   * and lasts <code>daysInTerm</code> days.
   *
   * The default implementation adds calendar days.
   */
  public Date findEndOfRatedTerm(Date startDate, int daysInTerm) {
    return DateUtil.addDays( startDate, daysInTerm );
  }

  /**
   * This method may be used to standardize on the representation of BigDecimal amounts.
   *
   * The default implementation returns the same value.
   */
  public BigDecimal scaleAmount( BigDecimal bd ) {
    return bd;
  }

  /**
   * This method may be used to standardize on the representation of BigDecimal amounts.
   */
  public MonetaryAmount scaleAmount(MonetaryAmount ma) {
    // This goes through the BigDecimal overload so that subclass scaling applies, and it keeps the
    // currency.
    return new MonetaryAmount(scaleAmount( ma.getAmount() ), ma.getCurrency());
  }

  public static Prorater forRounding(int roundingLevel, RoundingMode roundingMode, ProrationMethod key) {
    return Plugins.get(IProrationPlugin.class).getProraterForRounding(roundingLevel, roundingMode, key);
  }

  public static Prorater forFinancialDays(final ProrationMethod method) {
    return new DaysOnlyProrater(method);
  }

    
  /**
   * Prorate an amount over the part of the term that lies between the target start and end dates.
   *
   * @param amount - Amount to prorate
   */
  public final BigDecimal prorate(Date termStartDate, Date termEndDate, Date targetStartDate, Date targetEndDate, BigDecimal amount) {
    BigDecimal prorated_end = prorate(termStartDate, termEndDate, targetEndDate, amount);
    BigDecimal prorated_begin = prorate(termStartDate, termEndDate, targetStartDate, amount);
    return prorated_end.subtract(prorated_begin);
  }

  /**
   * Returns the cumulative share of amount by targetDate. The term-end check comes first, so when
   * start and end fall on the same day that day yields the full amount. Before the term end the
   * magnitude is capped at the absolute amount; past the end it is at least that. The sign always
   * follows amount: an amount of -50 with a prorated -60 before the term end gives -50.
   */
  private BigDecimal prorate(Date termStartDate, Date termEndDate, Date targetDate, BigDecimal amount) {
    int endDateCmp = DateUtil.compareIgnoreTime(targetDate, termEndDate);
    if (endDateCmp == 0) {
      return amount;
    } else if (DateUtil.compareIgnoreTime(targetDate, termStartDate) <= 0) {
      return BigDecimal.ZERO;
    } else {
      BigDecimal prorated = prorateFromStart(termStartDate, termEndDate, targetDate, amount);
      BigDecimal sign = new BigDecimal(amount.signum());
      if (endDateCmp < 0) { // before the term end, never more than the full amount
        return amount.abs().min(prorated.abs()).multiply(sign);
      } else {
        return amount.abs().max(prorated.abs()).multiply(sign);
      }
    }
  }

  protected abstract BigDecimal prorateFromStart(Date termStartDate, Date termEndDate, Date targetDate, BigDecimal amount);

  public final MonetaryAmount prorate(Date termStartDate, Date termEndDate, Date targetStartDate, Date targetEndDate, MonetaryAmount amount) {
    return new MonetaryAmount(prorate(termStartDate,termEndDate,targetStartDate,targetEndDate,amount.getAmount()),amount.getCurrency());
  }


  /**
   * Only counts days and finds term ends, using the plugin prorater for the same method. Any
   * prorating that reaches prorateFromStart throws.
   */
  static class DaysOnlyProrater extends Prorater {
    final Prorater p;

    DaysOnlyProrater(ProrationMethod method) {
      super( 0, RoundingMode.UNNECESSARY );
      this.p = forRounding(0, RoundingMode.UNNECESSARY, method );
    }

    protected BigDecimal prorateFromStart(Date termStartDate, Date termEndDate, Date targetDate, BigDecimal amount) {
      throw new IllegalStateException( "Cannot prorate using this prorater" );
    }

    /**
     * Scale 0 with UNNECESSARY turns 12.00 into 12 but throws ArithmeticException for 12.50.
     */
    public BigDecimal scaleAmount( BigDecimal bd ) {
      return bd.setScale( getRoundingLevel(), getRoundingMode() );
    }

    public int financialDaysBetween(Date startDate, Date endDate) {
      return p.financialDaysBetween( startDate, endDate );
    }

    public Date findEndOfRatedTerm(Date startDate, int daysInTerm) {
      return p.findEndOfRatedTerm( startDate, daysInTerm );
    }
  }
}
