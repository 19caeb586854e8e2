// Stand-in for the host platform's UWRule: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.ITypekeyPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.TriggeringPointKey;

public class UWRule extends com.elnovio.pl.persistence.code.StandInBean implements Rule, RuleVersionAware, com.elnovio.pl.system.bundle.InsertCallback {
  public static final EntityTypeReference<UWRule> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UWRule");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> DESCRIPTION_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Description");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> NAME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Name");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> TRIGGERINGPOINTKEY_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "TriggeringPointKey");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> UWISSUETYPE_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "UWIssueType");

  public UWRule() {
  }

  public UWRule(gw.pl.persistence.core.Bundle bundle) {
    bundle.add(this);
  }

  /** The commit's callbacks reach the program's implementation. */
  public void beforeInsert() {
    ((com.elnovio.bizrules.domain.RuleImpl) StandInDelegates.get(this, "com.elnovio.bizrules.domain.RuleImpl")).beforeInsert();
  }

  public void beforeUpdate() {
    ((com.elnovio.bizrules.domain.RuleImpl) StandInDelegates.get(this, "com.elnovio.bizrules.domain.RuleImpl")).beforeUpdate();
  }

  public String getDescription() {
    return (String) StandInFieldStore.get(this, "Description");
  }


  public String getName() {
    return (String) StandInFieldStore.get(this, "Name");
  }

  public TriggeringPointKey getTriggeringPointKey() {
    return (TriggeringPointKey) StandInFieldStore.get(this, "TriggeringPointKey");
  }

  public UWIssueType getUWIssueType() {
    return (UWIssueType) StandInFieldStore.get(this, "UWIssueType");
  }

  public void setDescription(String description) {
    StandInFieldStore.set(this, "Description", description);
  }

  public void setName(String name) {
    StandInFieldStore.set(this, "Name", name);
  }

  public void setTriggeringPointKey(TriggeringPointKey triggeringPointKey) {
    StandInFieldStore.set(this, "TriggeringPointKey", triggeringPointKey);
  }

  public void setUWIssueType(UWIssueType uwIssueType) {
    StandInFieldStore.set(this, "UWIssueType", uwIssueType);
  }

  /** Whether the bundle that holds the rule changes the field. */
  public boolean isFieldChanged(Object o) {
    return isFieldChanged(StandInFieldStore.nameOf(o));
  }

  public boolean isFirstVersion() {
    return ((com.elnovio.pc.domain.bizrules.UWRulePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.bizrules.UWRulePublicMethods")).isFirstVersion();
  }
}
