// Stand-in for the host platform's UWIssue: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class UWIssue extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<UWIssue> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UWIssue");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> HASAPPROVALORREJECTION_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Hasapprovalorrejection");

  /**
   * Joins the period's bundle; a null period, or one without a bundle, leaves the issue in no
   * bundle, with no error.
   */
  public UWIssue(PolicyPeriod policyPeriod) {
    StandInFieldStore.join(this, policyPeriod);
  }

  public PolicyPeriod getBranch() {
    return (PolicyPeriod) StandInFieldStore.get(this, "Branch");
  }

  public void setActive(boolean b) {
    StandInFieldStore.set(this, "Active", b);
  }

  public void setIssueKey(String s) {
    StandInFieldStore.set(this, "IssueKey", s);
  }

  public void setIssueType(UWIssueType uwIssueType) {
    StandInFieldStore.set(this, "IssueType", uwIssueType);
  }

  public void setLongDescription(String s) {
    StandInFieldStore.set(this, "LongDescription", s);
  }

  public void setShortDescription(String s) {
    StandInFieldStore.set(this, "ShortDescription", s);
  }
}
