// Stand-in for the host platform's Message: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.ErrorCategory;

public class Message extends com.elnovio._generated.entity.MessageInternal implements KeyableBean {
  public static final EntityTypeReference<Message> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Message");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> ACCOUNT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Account");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> CONTACT_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Contact");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> POLICYPERIOD_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "PolicyPeriod");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> POLICY_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Policy");

  public Message(Bundle bundle) {
    bundle.add(this);
  }

  public Integer getDestinationID() {
    return (Integer) StandInFieldStore.get(this, "DestinationID");
  }

  public PolicyPeriod getPolicyPeriod() {
    return (PolicyPeriod) StandInFieldStore.get(this, "PolicyPeriod");
  }

  /** Marks the message failed with the category; the message queue retries or stops from there. */
  public void reportError(ErrorCategory errorCategory) {
    StandInFieldStore.set(this, "ErrorCategory", errorCategory);
  }

  public void reportError(ErrorCategory errorCategory, long retryPeriod) {
    ((com.elnovio.pc.domain.messaging.impl.MessageCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.messaging.impl.MessageCoreExtMethods")).reportError(errorCategory, retryPeriod);
  }

  public void setAccount(Object o) {
    StandInFieldStore.set(this, "Account", o);
  }

  public void setContact(Object o) {
    StandInFieldStore.set(this, "Contact", o);
  }

  public void setPolicy(Object o) {
    StandInFieldStore.set(this, "Policy", o);
  }
}
