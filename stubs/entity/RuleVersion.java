// Stand-in for the host platform's RuleVersion: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class RuleVersion extends com.elnovio.pl.persistence.code.StandInBean implements RuleVersionAware {
  public static final EntityTypeReference<RuleVersion> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RuleVersion");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> GLOBALRULEID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "GlobalRuleID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> RULE_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "Rule");

  /** The versions this one was made from: none for a rule's first version. */
  public java.util.List<RuleVersion> getParents() {
    java.util.List<RuleVersion> parents = (java.util.List<RuleVersion>) StandInFieldStore.get(this, "Parents");
    return parents != null ? parents : java.util.List.of();
  }

  public UWRule getRule() {
    return (UWRule) StandInFieldStore.get(this, "Rule");
  }

  public String getGlobalRuleID() {
    return (String) StandInFieldStore.get(this, "GlobalRuleID");
  }

  public void setGlobalRuleID(String globalRuleID) {
    StandInFieldStore.set(this, "GlobalRuleID", globalRuleID);
  }

  /** The version is one of the rule's Versions. */
  public void setRule(Rule rule) {
    StandInFieldStore.set(this, "Rule", rule);
  }
}
