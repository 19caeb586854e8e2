package gw.plugin.billing;

import entity.PolicyPeriod;

import gw.lang.PublishInGosu;
import gw.pl.currency.MonetaryAmount;

import java.util.Date;

import typekey.BillingMethod;

/**
 * Billing information from a billing system for a period of coverage.
 */

@PublishInGosu public interface BillingPeriodInfo extends BillingTermInfo {

  public String getProduct() ;

  public String getPaymentPlanName() ;

  public BillingMethod getBillingMethod() ;

  /**
   * The 'delinquent' status of a policy period's charges as stored in the billing system
   */
  public Boolean getDelinquent() ;

  /**
   * The total amount billed to the policy period
   */
  public MonetaryAmount getTotalBilled() ;

  /**
   * The total amount past due
   */
  public MonetaryAmount getPastDue() ;

  /**
   * The total unbilled charges for the period.
   */
  public MonetaryAmount getUnbilled() ;

  /**
   * The total unpaid amount
   */
  public MonetaryAmount getCurrentOutstanding() ;

  /**
   * That amount of deposit that must be paid by an account to cover charges
   */
  public MonetaryAmount getDepositRequirement() ;

  /**
   * The amount paid toward charges
   */
  public MonetaryAmount getPaid() ;

  /**
   * The amount that has been written off.
   */
  public MonetaryAmount getWrittenOff() ;

  /**
   * Total charges
   */
  public MonetaryAmount getTotalCharges() ;

  /**
   * Each element is a BillingTermInfo, which PolicyTermInfo below implements.
   */
  public BillingTermInfo[] getPolicyTermInfos() ;

  public BillingInvoiceInfo[] getInvoices() ;

  public String getAltBillingAccount() ;

  /**
   * The invoice stream linked to the policy period
   */
  public String getInvoiceStream() ;

  /**
   * The owning account of the policy period
   */
  public String getOwningAccount() ;

  /**
   * The corresponding PolicyCenter policy period public id, if any
   */
  public String getPCPolicyPublicID() ;

  /**
   * Finds the policy period matching getPCPolicyPublicID, or null if there is none.
   */
  public PolicyPeriod findPolicyPeriod() ;

  /**
   * A boxed Boolean, so null is possible besides true and false.
   */
  public Boolean isArchived() ;

  /**
   * A boxed Boolean, so null is possible besides true and false.
   */
  public Boolean isRetrieved();

  /**
   * All fields are final and set once in the constructor. The Date objects are the caller's own,
   * not copies, so changes to them show through the getters.
   */
  public class PolicyTermInfo implements BillingTermInfo {
    private final String _policyNumber ;
    /**
     * Stored as a primitive int, so getTermNumber never returns null even though it returns an
     * Integer.
     */
    private final int _termNumber ;
    private final Date _effectiveDate ;
    private final Date _expirationDate ;

    public PolicyTermInfo(String policyNumber, int termNumber, Date effectiveDate, Date expirationDate) {
      _policyNumber = policyNumber ;
      _termNumber = termNumber ;
      _effectiveDate = effectiveDate ;
      _expirationDate = expirationDate ;
    }

    @Override
    public final String getPolicyNumber() { return _policyNumber ; }

    @Override
    public final Integer getTermNumber() { return _termNumber ; }

    @Override
    public final Date getEffectiveDate() { return _effectiveDate ; }

    @Override
    public final Date getExpirationDate() { return _expirationDate ; }

  }
}
