package gw.plugin.policyperiod;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyPeriod;

import gw.lang.PublishInGosu;

import java.util.Date;

import typekey.TermType;

/**
 * Plugin that calculates period ends and policy terms.
 */
@PublishInGosu
public interface IPolicyTermPlugin extends InternalPlugin {

  /**
   * Calculate the end Date of a period.
   *
   * @param asOf              the date the calculation starts from
   * @param month             the term type of the period
   * @param period            the policy period that the calculated date will be applied to
   * @return The calculated end date
   */
  public Date calculatePeriodEnd(Date asOf, TermType month, PolicyPeriod period);

    /**
     * Calculate the end Date of a period based on another date.
     *
     * @param asOf              the date the calculation starts from
     * @param month             the term type of the period
     * @param period            the policy period that the calculated date will be applied to
     * @param dateShift         whether the date is shifted
     * @return The calculated end date
     */
    public Date calculatePeriodEndFromBasedOn(Date asOf, TermType month, PolicyPeriod period, boolean dateShift);

  /**
   *
   * Take start and end date and determine the PolicyTerm appropriate for that date range
   *
   */
  public TermType calculatePolicyTerm(PolicyPeriod period, Date startDate, Date endDate);

}
