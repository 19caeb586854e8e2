// Stand-in for the host platform's PolicyTermRestoreRequest: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;

/**
 * Keeps the request's columns through StandInFieldStore; an unset RetiredValue reads as 0 and an
 * unset ShouldCreateActivity reads as false.
 */
public class PolicyTermRestoreRequest extends com.elnovio._generated.entity.PolicyTermRestoreRequestInternal implements KeyableBean {
  public static final EntityTypeReference<PolicyTermRestoreRequest> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyTermRestoreRequest");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> POLICYTERM_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PolicyTerm");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> RETIREDVALUE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "RetiredValue");

  public PolicyTermRestoreRequest(Bundle bundle) {
    bundle.add(this);
  }

  public String getReason() {
    return (String) StandInFieldStore.get(this, "Reason");
  }

  public User getRequestingUser() {
    return (User) StandInFieldStore.get(this, "RequestingUser");
  }

  /** The column is 0 until the request is retired. */
  public Long getRetiredValue() {
    Object value = StandInFieldStore.get(this, "RetiredValue");
    return value == null ? 0L : (Long) value;
  }

  public boolean isShouldCreateActivity() {
    Object value = StandInFieldStore.get(this, "ShouldCreateActivity");
    return value == null ? false : (Boolean) value;
  }

  public void setReason(String s) {
    StandInFieldStore.set(this, "Reason", s);
  }

  public void setRequestingUser(User user) {
    StandInFieldStore.set(this, "RequestingUser", user);
  }

  public void setShouldCreateActivity(boolean b) {
    StandInFieldStore.set(this, "ShouldCreateActivity", b);
  }
}
