// Stand-in for the host platform's ActivityPattern: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import com.elnovio.pc.domain.activity.impl.ActivityPatternFinderImpl;
import com.elnovio.pc.domain.activity.impl.ActivityPatternCoreExtMethods;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.Priority;

public class ActivityPattern extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<ActivityPattern> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ActivityPattern");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> CATEGORY_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Category");
  public static final ActivityPatternFinderImpl finder = ActivityPatternCoreExtMethods.finder;

  public Activity createAccountActivity(Bundle bundle, ActivityPattern activityPattern, Account account, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
    return ((com.elnovio.pc.domain.activity.impl.ActivityPatternCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.activity.impl.ActivityPatternCoreExtMethods")).createAccountActivity(bundle, activityPattern, account, (String) o1, (String) o2, (String) o3, (typekey.Priority) o4, (Boolean) o5, (java.util.Date) o6, (java.util.Date) o7);
  }

  public Activity createDefaultPolicyActivity(Bundle bundle, Policy policy, Object o1, Object o2) {
    return ((com.elnovio.pc.domain.activity.impl.ActivityPatternCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.activity.impl.ActivityPatternCoreExtMethods")).createDefaultPolicyActivity(bundle, policy, (java.util.Date) o1, (java.util.Date) o2);
  }

  public Activity createJobActivity(Bundle bundle, Job job, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
    return ((com.elnovio.pc.domain.activity.impl.ActivityPatternCoreExtMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.activity.impl.ActivityPatternCoreExtMethods")).createJobActivity(bundle, job, (String) o1, (String) o2, (String) o3, (typekey.Priority) o4, (Boolean) o5, (java.util.Date) o6, (java.util.Date) o7);
  }

  public typekey.ActivityPatternLevel getPatternLevel() {
    return (typekey.ActivityPatternLevel) StandInFieldStore.get(this, "PatternLevel");
  }

  public Priority getPriority() {
    return (Priority) StandInFieldStore.get(this, "Priority");
  }

  public String getSubject() {
    return (String) StandInFieldStore.get(this, "Subject");
  }
}
