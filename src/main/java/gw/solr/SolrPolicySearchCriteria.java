/*
 * Holds the four values a policy search reads. AbstractSearchRequest calls the public getter "get"
 * plus a DataProperty's name by reflection, so a configured name such as PolicyNumber must match a
 * getter here exactly.
 */
package gw.solr;

import gw.api.solr.SolrSearchCriteria;

/**
 * The criteria of a policy search; the policy search configuration names the properties it reads.
 */
public class SolrPolicySearchCriteria implements SolrSearchCriteria {
  /**
   * Unset values stay null, which leaves their query terms out of the search.
   */
  private String _policyNumber;
  private String _accountNumber;
  private String _insuredName;
  private String _postalCode;

  public String getPolicyNumber() {
    return _policyNumber;
  }

  public void setPolicyNumber(String policyNumber) {
    _policyNumber = policyNumber;
  }

  public String getAccountNumber() {
    return _accountNumber;
  }

  public void setAccountNumber(String accountNumber) {
    _accountNumber = accountNumber;
  }

  public String getInsuredName() {
    return _insuredName;
  }

  public void setInsuredName(String insuredName) {
    _insuredName = insuredName;
  }

  public String getPostalCode() {
    return _postalCode;
  }

  public void setPostalCode(String postalCode) {
    _postalCode = postalCode;
  }

  /**
   * Each call gives a new, empty criteria object for the caller's setters to fill.
   */
  public static class Factory implements ISolrPolicySearchCriteriaFactory {
    @Override
    public SolrSearchCriteria newInstance() {
      return new SolrPolicySearchCriteria();
    }
  }
}
