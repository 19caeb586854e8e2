/*
 * Implements cost behaviour as an aspect over a Cost bean, reading values from the bean and
 * writing them through the internal adapter. Amounts are prorated linearly: getAmountAt scales the
 * actual term amount by the days elapsed over the rated-term days. getAmountBetween, updateAmount
 * and the onset and offset transaction builders all derive their amounts from getAmountAt. onset
 * and offset split the cost period at the given dates and create one transaction for each nonzero
 * interval, with offset negating the amount. merge joins abutting costs of the same type and cost
 * key by widening this cost's dates and soft-deleting the other cost.
 */
package com.elnovio.pc.domain.financials.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;
import com.elnovio.pl.system.util.DateRange;

import entity.Cost;
import entity.EffDated;
import entity.PolicyFXRate;
import entity.PolicyPeriod;
import entity.Transaction;

import gw.api.domain.financials.CostAdapter;
import gw.api.domain.financials.CostKey;
import gw.api.domain.financials.PCFinancialsLogger;
import gw.api.util.MonetaryAmounts;
import gw.financials.Prorater;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Key;
import gw.pl.util.ArgCheck;
import gw.pl.util.BigDecimalUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.ObjectUtils;

import typekey.Currency;
import typekey.ProrationMethod;

public class CostImpl extends AspectBase implements CostInternalMethods
{
  /**
   * Key identifying what this cost prices; it is built once in the constructor and compared in
   * merge, so only costs for the same element are joined.
   */
  private CostKey _costKey;

    //~ Static fields/initializers ...............................................................................................................................

    /**
     * An error message, for {@link #updateAmount} failing to update the amount for an unbound cost
     */
    static final String UNBOUND_EFF_DATE_RANGE_ERROR = "Cannot calculate Amount with unbound effective date range.";

    public CostImpl(Cost bean) {
        super(bean);
        assert bean != null;

        _costKey = new CostKey(bean);
    }

    /**
      Returns the owner bean for this aspect.
    */
    protected Cost getOwner() {
      return (Cost) super.getOwner();
    }

  @Override
  public boolean isProrated() {
    // Compares the rated-term day count with the financial days between the cost's dates: a
    // 365-day term with a 365-day span is not prorated, while a 73-day span is.
    return getNumDaysInRatedTerm().intValue() != getNumDaysInEffect();
  }

  @Override
  public double getProration() {
    // The cast makes the division floating point, so 73 days in effect over a 365-day term gives
    // 0.2 rather than 0.
    return (double) getNumDaysInEffect() / getNumDaysInRatedTerm().intValue();
  }

  private int getNumDaysInEffect() {
    // Counts financial days with the pro-rata-by-days prorater; TransactionImpl counts its days
    // the same way.
    Prorater prorater = Prorater.forFinancialDays(ProrationMethod.TC_PRORATABYDAYS);
    return prorater.financialDaysBetween(getEffDate(), getExpDate());
  }

  @Override
  public Date getEffDate() {
    return getOwner().getEffectiveDate();
  }

  @Override
  public void setEffDate(Date effDate) {
    getOwner().setEffectiveDate(effDate);
  }

  @Override
  public Date getExpDate() {
    return getOwner().getExpirationDate();
  }

  @Override
  public void setExpDate(Date expDate) {
    getOwner().setExpirationDate(expDate);
  }

  /**
   * Calculates the amount for this cost using the given rounding level and sets the calculated value as the actual amount.
   *
   * @throws IllegalStateException If {@link #getNumDaysInRatedTerm numDaysInRatedTerm} is null or zero, or if {@link #getEffDate effDate} or {@link
   *                               #getExpDate expDate} is null
   */
  public void updateAmount(RoundingMode roundingLevelValue)
  {
    // These checks come first because getAmountAt needs both dates and a non-null rated term, and
    // with a zero-day term it would return zero instead of failing.
    if( getNumDaysInRatedTerm() == null || getNumDaysInRatedTerm() == 0 )
    {
      throw new IllegalStateException( CostImpl.NULL_OR_ZERO_NUM_DAYS_IN_RATED_TERM_ERROR + "  " + getOwner() );
    }

    if( getEffDate() == null || getExpDate() == null )
    {
      throw new IllegalStateException( CostImpl.UNBOUND_EFF_DATE_RANGE_ERROR + "  " + getOwner() );
    }

    // The amount at the expiration date is the prorated amount for the cost's whole period, which
    // becomes the actual amount.
    setActualAmount( getAmountAt( getExpDate(), roundingLevelValue ) );
    PCFinancialsLogger.logDebug( "Updated Amount on " + debugString() + ", rounded at 10^" + roundingLevelValue );
  }

  /** Compares two costs to see if they are the same. **/
  public boolean isCostEqual(Cost otherCost) {
    // Only the pricing inputs, the term amount and the rated-term days are compared; the dates,
    // the prorated actual amount and the cost key are not, so mergeIfCostEqual also relies on
    // merge's own key check.
    return BigDecimalUtil.isEqual(getBasis(), otherCost.getBasis())
           && BigDecimalUtil.isEqual(getActualBaseRate(), otherCost.getActualBaseRate())
           && BigDecimalUtil.isEqual(getActualAdjRate(), otherCost.getActualAdjRate())
           && MonetaryAmountUtil.isEqual(getActualTermAmount(), otherCost.getActualTermAmount())
           && ObjectUtils.equals(getNumDaysInRatedTerm(), otherCost.getNumDaysInRatedTerm());
  }

    /**
     * {@inheritDoc}
     */
  public CostKey getCostKey() {
    return _costKey;
  }


    /**
     * {@inheritDoc}
     */
    public List<Transaction> onset( PolicyPeriod branch, Set<Date> transactionDates, RoundingMode roundingLevel )
    {
      // Onset transactions carry each interval's prorated amount unchanged.
      return createTransactions( branch, transactionDates, new AmountCalculator( getOwner(), roundingLevel ) );
    }

    /**
     * {@inheritDoc}
     */
    public List<Transaction> offset( PolicyPeriod branch, Set<Date> transactionDates, RoundingMode roundingLevel )
    {
      // Offset uses the same intervals but negates each amount, so for the same cost and dates its
      // transactions sum to zero with the onset ones.
      return createTransactions( branch, transactionDates, new OffsetAmountCalculator( getOwner(), roundingLevel ) );
    }

    /**
     * Computes the amount for one interval, which lets createTransactions serve both onset and
     * offset; it holds the cost and rounding mode given at construction.
     */
    private static class AmountCalculator
    {
      private Cost _cost;
      private RoundingMode _roundingLevel;

      AmountCalculator( Cost cost, RoundingMode roundingLevel )
      {
        _cost = cost;
        _roundingLevel = roundingLevel;
      }

      public MonetaryAmount get(Date startDate, Date endDate) {
        return _cost.getAmountBetween(startDate, endDate, _roundingLevel);

      }
    }

    private static class OffsetAmountCalculator extends AmountCalculator
    {
      OffsetAmountCalculator( Cost cost, RoundingMode roundingLevel )
      {
        super( cost, roundingLevel );
      }

      /**
       * Negates the base interval amount; a zero amount stays zero, so createTransactions still
       * skips it.
       */
      public MonetaryAmount get(Date startDate, Date endDate) {
        return super.get( startDate, endDate ).negate();
      }
    }

    private List<Transaction> createTransactions( PolicyPeriod branch, Set<Date> transactionDates, AmountCalculator amountCalculator )
  {
    List<Transaction> ret = new ArrayList<Transaction>();
    // The cost's own dates are added so that no interval ends past the expiration date and
    // getAmountAt never sees a date outside the period. For a cost spanning days 0 to 181 with
    // dates {-30, 90, 200}, the sorted list is -30, 0, 90, 181, 200: the interval -30 to 0 is
    // skipped, 0 to 90 and 90 to 181 become transactions, and 181 to 200 reaches the break.
    List<Date> sortedTransactionDates = sortWithCostPeriod(transactionDates);

    // Null marks the first date, which only opens the first interval.
    Date startDate = null;
    for(Date endDate: sortedTransactionDates) {
      if(startDate != null) {
        // An interval that starts before the effective date is dropped whole; because the
        // effective date is in the list, such an interval ends at or before it.
        if(startDate.before(getEffDate())) {
          startDate = endDate;
          continue;
        }
        // Once the start reaches the expiration date, no later interval can overlap the cost, so
        // the loop stops.
        if (! startDate.before(getExpDate())) {
          // This transaction interval is beyond the end of the cost item
          break;
        }

        MonetaryAmount amount = amountCalculator.get(startDate, endDate);

        // Zero-amount intervals produce no transaction, so the result can have fewer entries than
        // intervals, or none at all.
        if (! MonetaryAmounts.isZero(amount) ) {
          // The adapter creates the transaction for the given branch; its dates and amount are set
          // in the lines that follow.
          Transaction newTransaction = getAdapter().createTransaction( branch );
          newTransaction.setEffDate( startDate );
          newTransaction.setExpDate( endDate );
          newTransaction.setAmount( amount );
          ret.add( newTransaction );
          PCFinancialsLogger.logDebug( "Created " + newTransaction.debugString() + " for " + newTransaction );
        }
      }

      // Each end date becomes the next start, including after skipped intervals, so the intervals
      // stay contiguous.
      startDate = endDate;
    }

    return ret;
    }

  /**
   * Adds {@link #getEffDate() costEffDate} and {@link #getExpDate() costExpDate} to the set of transaction
   * dates and sorts them all into ascending order.
   * @param dates The set of transaction dates
   * @return A list of the transaction dates, in ascending order
   */
  private List<Date> sortWithCostPeriod(Set<Date> dates) {
    // The dates are added to the caller's own set, so that set must be modifiable and still holds
    // the two dates afterwards; a date already present is not duplicated.
    dates.add(getEffDate());
    dates.add(getExpDate());

    List<Date> ret = new ArrayList<Date>();

    ret.addAll(dates);
    Collections.sort(ret);
    return ret;
  }

    /**
     * {@inheritDoc}
     */
  public MonetaryAmount getAmountAt(Date endDate, RoundingMode roundingLevel ) {
    // Both bounds are inclusive, so the effective and expiration dates themselves are accepted.
    if( endDate.before( getEffDate() ) || getExpDate().before( endDate) )
    {
      throw new IllegalArgumentException( "Date " + endDate + " is not within this cost's effective period: " + getEffDate() + " -- " + getExpDate() );
    }

    // Starts at zero in the term amount's currency, which is the result returned when the rated
    // term has zero days.
    MonetaryAmount amount = MonetaryAmounts.zeroOf(getActualTermAmount().getCurrency());
    BigDecimal daysInRatedTerm = BigDecimal.valueOf(getNumDaysInRatedTerm().intValue());

    if( ! BigDecimalUtil.isZero( daysInRatedTerm ) ) {
      // The elapsed days come from DateRange, not from the Prorater that getProration and
      // isProrated use.
      DateRange effDateRange = DateRange.allDatesBetween( getEffDate(), endDate );
      BigDecimal daysInEffDateRange = BigDecimal.valueOf( effDateRange.numDays() );

      // Example: a term amount of 1000, a 365-day rated term and 73 days since the effective date
      // give 1000 × 73 / 365 = 200, rounded with the given rounding mode.
      amount = getActualTermAmount().multiply(daysInEffDateRange)
              .divide(daysInRatedTerm, roundingLevel);
    }

    return amount;
  }

    /**
     * {@inheritDoc}
     */
  @Override
  public MonetaryAmount getAmountBetween( Date startDate, Date endDate, RoundingMode roundingLevel)
  {
    // Equal dates are allowed and give a zero amount.
    if ( endDate.before(startDate) ) {
      throw new IllegalArgumentException("The endDate " + endDate + " cannot be before the startDate " + startDate );
    }

    // Each end is rounded separately and the difference is taken, so amounts for adjacent
    // intervals add up exactly to getAmountAt of the last date minus getAmountAt of the first,
    // with no rounding drift; both dates must lie within the cost's period or getAmountAt throws.
    return getAmountAt(endDate, roundingLevel)
      .subtract(getAmountAt(startDate, roundingLevel));
  }

    /**
     * {@inheritDoc}
     */
  @Override
  public boolean mergeIfCostEqual( Cost other ) {
    // Behaves like merge, but declines to merge when isCostEqual finds differing pricing.
    return merge(other, true);
  }

    /**
     * {@inheritDoc}
     */
  public boolean merge(Cost other) {
    return merge(other, false);
  }

  /**
   * Merges this cost with <i>other</i>, if the two abut. Optionally, does not merge differently-priced costs
   * @param other The other cost
   * @param checkIsCostEqual Whether to only merge costs that have equal priced amounts
   * @return <code>true</code> if this cost and <i>other</i> were merged; <code>false</code> otherwise
   */
  private boolean merge(Cost other, boolean checkIsCostEqual) {

    ArgCheck.nonNull(other, "other");

    // A different concrete type or cost key raises an exception, whereas costs that merely do not
    // abut just return false.
    if (! getOwner().getIntrinsicType().equals(other.getIntrinsicType())) {
      throw new IllegalArgumentException("Cannot merge costs that are not of the same type.  This cost is a " +
        getOwner().getIntrinsicType().getName() + " while the other cost is a " + other.getIntrinsicType().getName());
    }

    if (! getCostKey().equals(other.getCostKey())) {
      throw new IllegalArgumentException("Cannot merge costs that price different elements.\n" + getOwner() + "\n"
      + other);
    }

    // Abutting means one cost's effective date equals the other's expiration date, in either
    // order; overlapping costs and costs with a gap between them are left alone.
    if ( abuts(other) ) {
      if (checkIsCostEqual &&  ! isCostEqual(other)) {
        return false;
      }

      PCFinancialsLogger.logDebug( "Merging " + other.debugString() + " for " + other + " into " + this.debugString() + " for " + getOwner() + "..." );
      // The dates are widened on the unsliced bean to the union of both ranges, so this cost at 0
      // to 90 and the other at 90 to 181 give this cost 0 to 181; the actual amount is not changed
      // here.
      EffDated unslicedThis = getOwner().getUnslicedUntyped();
      unslicedThis.setEffectiveDate( getEffDate().before( other.getEffDate() ) ? getEffDate() : other.getEffDate() );
      unslicedThis.setExpirationDate( getExpDate().after( other.getExpDate() ) ? getExpDate() : other.getExpDate() );
      // The other cost is soft-deleted only after this cost has taken over its range.
      other.removeFromTerm();
      PCFinancialsLogger.logDebug( "Merge resulted in " + this.debugString() );
      return true;
    }

    return false;
  }

  private boolean abuts( Cost other )
  {
    return getEffDate().equals( other.getExpDate() ) || getExpDate().equals( other.getEffDate() );
  }

  /**
   * Soft deletes a cost.
   */
  @Override
  public void removeFromTerm()
  {
    EffDated slice = getOwner();
    EffDated unslicedCost = slice.getUnslicedUntyped();
    // Setting the expiration date equal to the effective date leaves an empty date range, which
    // drops the cost from the term while its row remains.
    unslicedCost.setExpirationDate( unslicedCost.getEffectiveDate() );

    // Check Actual Amount for null.
    if(getActualAmount() == null) {
      // A null actual amount is replaced by zero in the branch's preferred coverage currency, and
      // the FX rate is then cleared, which also sets the conversion flag to false.
      Currency coverageCurrency = ((PolicyPeriod) getOwner().getBranchUntyped()).getPreferredCoverageCurrency();
      setActualAmount( MonetaryAmounts.zeroOf(coverageCurrency)  );
    }
    // Clear the FXRate
    setPolicyFXRate( null );

    PCFinancialsLogger.logDebug( "Removed (cost:" + slice.getID() + ") " + slice + " from term." );
  }

    /**
     * {@inheritDoc}
     */
  @Override
  public String debugString()
  {
    // Lists the pricing inputs, amounts and date range; this text appears in the debug logs of
    // merge, updateAmount and removeFromTerm.
    return   "(cost:" + getOwner().getID() + ")"
           + " Basis=" + getBasis()
           + ", StdRate=" + getActualBaseRate()
           + ", Rate=" + getActualAdjRate()
           + ", TermAmount=" + getActualTermAmount()
           + ", NumDaysInRatedTerm=" + getNumDaysInRatedTerm()
           + ", Amount=" + getActualAmount()
           + ", " + getEffDate() + "--" + getExpDate();
  }

/**
 * Overwrites the four actual pricing values with their standard counterparts; the basis and the
 * rated-term days are left untouched.
 */
public void copyStandardColumnsToActualColumns() {
      setActualBaseRate(getStandardBaseRate());
      setActualAdjRate(getStandardAdjRate());
      setActualTermAmount(getStandardTermAmount());
      setActualAmount(getStandardAmount());
}

    //~ Static fields/initializers ...............................................................................................................................

    /**
     * An error message, for {@link #updateAmount} failing to update the amount when the number of days in the rated term is null or zero
     */
    static final String NULL_OR_ZERO_NUM_DAYS_IN_RATED_TERM_ERROR = "Cannot calculate Amount with null or zero number of days in rated term.";

private EffDated getEffDatedOwner() {
  return (EffDated) getOwner();
}

public Cost cloneCost() {
  // Cloning is delegated to the owner's internal view, and the result is cast back to Cost.
  return (Cost) InternalMethods.internal(getOwner()).cloneUntyped();
}


public void setPolicyFXRate( PolicyFXRate currencyConverter )
{
  // The field is set through the policy FX rate property of the owner's concrete type.
  setFieldValue(Cost.POLICYFXRATE_DYNPROP.get(getOwner().getIntrinsicType()), currencyConverter);
  setFXRateConversionUsed( currencyConverter != null ); // caching local conversion status
}

public void setPolicyFXRateID( Key currencyConverterID )
{
  // Sets the same field and flag as setPolicyFXRate, but from a key instead of an entity.
  setFieldValue(Cost.POLICYFXRATE_DYNPROP.get(getOwner().getIntrinsicType()), currencyConverterID);
  setFXRateConversionUsed( currencyConverterID != null ); // caching local conversion status
}

private void setFXRateConversionUsed( Boolean value )
{
  InternalMethods.internal(getOwner()).setFXRateConversionUsed( value );
}

/**
 * Follows the same rules as MonetaryAmountUtil.isEqual: two nulls are equal, one null or different
 * currencies are unequal, and otherwise compareTo decides.
 */
public static boolean monetaryAmountsEqual( MonetaryAmount a, MonetaryAmount b )
{
  if( null == a && null == b )
  {
    return true;
  }
  else if( null == a ^ null == b )
  {
    return false;
  }
  else if( !a.getCurrency().equals( b.getCurrency() ) ) {
    return false;
  } else {
    return a.compareTo(b) == 0;
  }
}

  private CostAdapter getAdapter() {
    // The owner's internal view serves as the CostAdapter that createTransactions uses to create
    // transactions.
    return InternalMethods.internal(getOwner());
  }

  private BigDecimal getBasis() {
    return getOwner().getBasis();
  }

  private BigDecimal getActualBaseRate() {
    return getOwner().getActualBaseRate();
  }

  private BigDecimal getActualAdjRate() {
    return getOwner().getActualAdjRate();
  }

  private MonetaryAmount getActualTermAmount() {
    return getOwner().getActualTermAmount();
  }

  /**
   * This value can be null, and updateAmount checks for that before any proration.
   */
  private Integer getNumDaysInRatedTerm() {
    return getOwner().getNumDaysInRatedTerm();
  }

  private MonetaryAmount getActualAmount() {
    return getOwner().getActualAmount();
  }

  private void setActualBaseRate(BigDecimal value) {
    InternalMethods.internal(getOwner()).setActualBaseRate(value);
  }

  private void setActualAdjRate(BigDecimal value) {
    InternalMethods.internal(getOwner()).setActualAdjRate(value);
  }

  private void setActualTermAmount(MonetaryAmount value) {
    InternalMethods.internal(getOwner()).setActualTermAmount(value);
  }

  private void setActualAmount(MonetaryAmount value) {
    InternalMethods.internal(getOwner()).setActualAmount(value);
  }

  private BigDecimal getStandardBaseRate() {
    return getOwner().getStandardBaseRate();
  }

  private BigDecimal getStandardAdjRate() {
    return getOwner().getStandardAdjRate();
  }

  private MonetaryAmount getStandardTermAmount() {
    return getOwner().getStandardTermAmount();
  }

  private MonetaryAmount getStandardAmount() {
    return getOwner().getStandardAmount();
  }
}
