package gw.plugin.billing;

import gw.lang.PublishInGosu;

import java.util.Date;

/**
 * Identifies a policy term in a billing system: policy number, term number and the term's dates.
 */
@PublishInGosu
public interface BillingTermInfo {

  public String getPolicyNumber() ;

  public Integer getTermNumber() ;

  public Date getEffectiveDate() ;

  public Date getExpirationDate() ;

}
