// Stand-in for the host platform's PolicyAddress: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class PolicyAddress {
  public static EntityPropertyInfoReference ADDRESS_PROP;
  public static EntityTypeReference<PolicyAddress> TYPE;

  public PolicyAddress(PolicyPeriod policyPeriod) {
  }

  public void assignToSource(Address address) {
  }

  public void copyPolicyContractDataUnchecked() {
  }

  public Object getAddress() {
    return null;
  }

  public boolean getHasMatchingAccountAndPolicyFields() {
    return false;
  }

  public Object getID() {
    return null;
  }
}
