/*
 * Wraps the property map that AbstractSearchRequest builds for one found document, keyed by each
 * Result element's property attribute, and reads values from it by fixed names such as URN and
 * SliceDate.
 */
package gw.solr;

import java.util.Date;
import java.util.Map;

/**
 * One policy period found by a policy search: the result properties the search configuration
 * maps, by name.
 */
public class SolrPolicyResultDocument implements ISolrPolicyResultDocument {
  private final Map<String, Object> _properties;

  public SolrPolicyResultDocument(Map<String, Object> properties) {
    _properties = properties;
  }

  @Override
  public String getURN() {
    // A name the configuration does not map reads as null; a mapped value of another type makes
    // the cast throw ClassCastException.
    return (String) _properties.get("URN");
  }

  @Override
  public String getPeriodID() {
    return (String) _properties.get("PeriodID");
  }

  @Override
  public Date getSliceDate() {
    return (Date) _properties.get("SliceDate");
  }

  public String getPolicyNumber() {
    return (String) _properties.get("PolicyNumber");
  }

  public String getAccountNumber() {
    return (String) _properties.get("AccountNumber");
  }

  public String getInsuredName() {
    return (String) _properties.get("InsuredName");
  }
}
