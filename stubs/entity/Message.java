// Stand-in for the host platform's Message: only the members this code base calls.
package entity;

import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.ErrorCategory;

public class Message {
  public static EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP;
  public static EntityPropertyInfoReference CONTACT_PROP;
  public static EntityPropertyInfoReference POLICYPERIOD_PROP;
  public static EntityPropertyInfoReference POLICY_PROP;
  public static EntityTypeReference<Message> TYPE;

  public Message(Bundle bundle) {
  }

  public Object getDestinationID() {
    return null;
  }

  public Object getID() {
    return null;
  }

  public PolicyPeriod getPolicyPeriod() {
    return null;
  }

  public void reportError(ErrorCategory errorCategory) {
  }

  public void setAccount(Object o) {
  }

  public void setContact(Object o) {
  }

  public void setPolicy(Object o) {
  }
}
