// Stand-in for the host platform's MessageHistory: only the members this code base calls.
package entity;

import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class MessageHistory {
  public static EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP;
  public static EntityPropertyInfoReference CONTACT_PROP;
  public static EntityPropertyInfoReference POLICYPERIOD_PROP;
  public static EntityPropertyInfoReference POLICY_PROP;
  public static EntityTypeReference<MessageHistory> TYPE;
}
