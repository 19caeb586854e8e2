/*
 * Implements transaction behaviour as an aspect over a Transaction bean, reading values from the
 * bean and writing them through the internal adapter. Proration compares the transaction's
 * financial days with its cost's rated-term days and signs the result by how the transaction's
 * amount relates to the cost's amount. merge folds an abutting transaction of the same cost into
 * this one, summing the amounts, and removeFromTerm deletes the transaction's slice.
 * setPostedAndWrittenDate stores the posted date first and then asks the policy-period plugin for
 * the written date.
 */
package com.elnovio.pc.domain.financials.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;
import com.elnovio.pl.system.util.DateRange;

import entity.Cost;
import entity.EffDated;
import entity.KeyableBean;
import entity.PolicyPeriod;
import entity.Transaction;

import gw.api.domain.financials.PCFinancialsLogger;
import gw.api.domain.financials.TransactionAdapter;
import gw.financials.Prorater;
import gw.pl.currency.MonetaryAmount;
import gw.pl.util.ArgCheck;
import gw.plugin.Plugins;
import gw.plugin.policyperiod.IPolicyPeriodPlugin;

import java.util.Date;

import typekey.ProrationMethod;

public class TransactionImpl extends AspectBase implements TransactionInternalMethods
{

  public TransactionImpl(Transaction bean) {
    super(bean);
  }

  /**
   Returns the owner bean for this aspect.
   */
  protected Transaction getOwner() {
    return (Transaction) super.getOwner();
  }

  private Cost getCost() {
    return getAdapter().getCost();
  }

  @Override
  public boolean isProrated() {
    // Compares plain ints, so a 90-day transaction on a 365-day term counts as prorated.
    return getNumDaysInRatedTerm() != getNumDaysInEffect();
  }

  @Override
  public double getProration() {
    // The product of the two signs is -1 when the transaction's amount has the opposite sign from
    // its cost's amount, as for an offset, and 0 if either amount is zero. For example, a cost
    // amount of 100 and a transaction of -20 over 73 of 365 days gives -1 × 73 / 365 = -0.2.
    int negFactor = getCost().getActualAmount().signum() * getAmount().signum();
    return (double) negFactor * getNumDaysInEffect() / getNumDaysInRatedTerm();
  }

  private int getNumDaysInEffect() {
    // Days are counted the same way as in CostImpl.
    Prorater prorater = Prorater.forFinancialDays(ProrationMethod.TC_PRORATABYDAYS);
    return prorater.financialDaysBetween(getEffDate(), getExpDate());
  }

  private int getNumDaysInRatedTerm() {
    return getAdapter().getCost().getNumDaysInRatedTerm();
  }

  private DateRange getEffectiveDateRange() {
    return DateRange.allDatesBetween(getEffDate(), getExpDate());
  }

  /**
   * Merges this transaction with <i>other</i> if the two abut and belong to the same cost.
   */
  public boolean merge(Transaction other) {
    ArgCheck.nonNull( other, "other" );

    if( !getOwner().getIntrinsicType().equals( other.getIntrinsicType() ) )
    {
      throw new IllegalArgumentException( "Cannot merge transactions that are not of the same type.  This transactions is a " + getOwner().getIntrinsicType().getName() + " while the other cost is a " + other.getIntrinsicType().getName() );
    }

    // Requires the very same Cost instance, compared by reference; transactions that do not abut
    // are left alone and false is returned.
    if( abuts( other ) && getCost() == other.getCost()) {
      PCFinancialsLogger.logDebug( "Merging " + other.debugString() + " for " + other + " into " + this.debugString() + " for " + getOwner() + "..." );
      // The merged transaction spans the union of both ranges and carries the sum of both amounts:
      // 0 to 90 for 30 plus 90 to 181 for 31 gives 0 to 181 for 61, after which the other
      // transaction is removed.
      setEffDate( getEffDate().before( other.getEffDate() ) ? getEffDate() : other.getEffDate() );
      setExpDate( getExpDate().after( other.getExpDate() ) ? getExpDate() : other.getExpDate() );
      setAmount( getAmount().add( other.getAmount() ) );
      other.removeFromTerm();
      PCFinancialsLogger.logDebug( "Merge resulted in " + this.debugString() );
      return true;
    }

    return false;
  }

  private boolean abuts( Transaction other )
  {
    return getEffDate().equals( other.getExpDate() ) || getExpDate().equals( other.getEffDate() );
  }

  /**
   * Soft deletes a Transaction.
   *
   */
  @Override
  public void removeFromTerm()
  {
    EffDated toSlice = getOwner();

    // Removes the slice at the transaction's own effective date, deleting it outright rather than
    // narrowing its dates as CostImpl.removeFromTerm does.
    EffDated slice = (EffDated) toSlice.getSliceUntyped( toSlice.getEffectiveDate() );

    slice.remove();
    PCFinancialsLogger.logDebug( "Removed (transaction:" + toSlice.getID() + ") " + toSlice + " from term." );
  }

    /**
     * {@inheritDoc}
     */
  @Override
  public String debugString()
  {
    return   "(transaction:" + ((KeyableBean) getOwner()).getID() + ")"
           + " Amount=" + getAmount()
           + ", Cost=" + getCost().getID()
           + ", " + getEffDate() + "--" + getExpDate();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setPostedAndWrittenDate( Date postedDate, PolicyPeriod owningPolicyPeriod )
  {
    setPostedDate(postedDate);
    // The posted date is set first, so the plugin sees it on the transaction when it determines
    // the written date.
    Date writtenDate = getPlugin().determineWrittenDate(owningPolicyPeriod, getOwner());
    setWrittenDate(writtenDate);
}

    private IPolicyPeriodPlugin getPlugin()
    {
      // The plugin is looked up again on each call.
      return (IPolicyPeriodPlugin) Plugins.get(IPolicyPeriodPlugin.class);
    }

    private TransactionAdapter getAdapter() {
      return InternalMethods.internal(getOwner());
    }

    private void setEffDate(Date value) {
      InternalMethods.internal(getOwner()).setEffDate(value);
    }

    private void setExpDate(Date value) {
      InternalMethods.internal(getOwner()).setExpDate(value);
    }

    private void setAmount(MonetaryAmount value) {
      InternalMethods.internal(getOwner()).setAmount(value);
    }

    private MonetaryAmount getAmount() {
      return getOwner().getAmount();
    }

    private Date getExpDate() {
      return getOwner().getExpDate();
    }

    private Date getEffDate() {
      return getOwner().getEffDate();
    }

    private void setPostedDate(Date value) {
      InternalMethods.internal(getOwner()).setPostedDate(value);
    }

    private void setWrittenDate(Date value) {
      InternalMethods.internal(getOwner()).setWrittenDate(value);
    }
}
