// Stand-in for the host platform's ActivityPattern: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.Priority;

public class ActivityPattern {
  public static EntityPropertyInfoReference CATEGORY_PROP;
  public static EntityTypeReference<ActivityPattern> TYPE;
  public static Object finder;

  public Activity createAccountActivity(Bundle bundle, ActivityPattern activityPattern, Account account, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
    return null;
  }

  public Activity createDefaultPolicyActivity(Bundle bundle, Policy policy, Object o1, Object o2) {
    return null;
  }

  public Activity createJobActivity(Bundle bundle, Job job, Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7) {
    return null;
  }

  public Object getPatternLevel() {
    return null;
  }

  public Priority getPriority() {
    return null;
  }

  public String getSubject() {
    return null;
  }
}
