// Stand-in for the host platform's PolicyLine: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.api.productmodel.PolicyLinePattern;
import gw.entity.ILinkPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import java.util.Date;
import typekey.Jurisdiction;

public interface PolicyLine extends CoverageSymbolGroupOwner, Coverable, Modifiable, AnswerContainer {
  EntityTypeReference<PolicyLine> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyLine");
  DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BRANCHID_DYNPROP = new DynamicEntityPropertyInfoReference<>("BranchID", true);
  EntityPropertyInfoReference<IColumnPropertyInfo> PATTERNCODE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "PatternCode");
  EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "Subtype");

  /** The coverables that the line's own code set; a line with none set covers itself (its line-level clauses). */
  default Coverable[] getAllCoverables() {
    Coverable[] coverables = StandInFieldStore.array(this, "AllCoverables", Coverable.class);
    return coverables.length > 0 ? coverables : new Coverable[] {this};
  }

  default typekey.Jurisdiction getBaseState() {
    return ((com.elnovio.pc.domain.policy.lines.PolicyLinePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.lines.PolicyLinePublicMethods")).getBaseState();
  }

  default PolicyPeriod getBranch() {
    return (PolicyPeriod) StandInFieldStore.get(this, "Branch");
  }


  default gw.api.productmodel.PolicyLinePattern getPattern() {
    return ((com.elnovio.pc.domain.policy.lines.PolicyLinePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.lines.PolicyLinePublicMethods")).getPattern();
  }

  default String getPatternCode() {
    return (String) StandInFieldStore.get(this, "PatternCode");
  }

  default java.util.Date getReferenceDateForCurrentJob(typekey.Jurisdiction jurisdiction) {
    return ((com.elnovio.pc.domain.policy.lines.PolicyLinePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.lines.PolicyLinePublicMethods")).getReferenceDateForCurrentJob(jurisdiction);
  }

  /** The subtype set on the bean, else the one of its entity class, as the platform gives it. */
  default typekey.PolicyLine getSubtype() {
    Object subtype = StandInFieldStore.get(this, "Subtype");
    return subtype != null ? (typekey.PolicyLine) subtype : typekey.PolicyLine.getTypeKey(getClass().getSimpleName());
  }

  default boolean isUnusedLocationCleanupEnabled() {
    Object value = StandInFieldStore.get(this, "UnusedLocationCleanupEnabled");
    return value == null ? false : (Boolean) value;
  }

  // A line is its own policy line; its state, unless set, is its branch's base state.

  default PolicyLine getPolicyLine() {
    return this;
  }

  default typekey.Jurisdiction getState() {
    Object state = StandInFieldStore.get(this, "State");
    return state != null || getBranch() == null ? (typekey.Jurisdiction) state : getBranch().getBaseState();
  }

  default java.util.Date getReferenceDateInternal() {
    return (java.util.Date) StandInFieldStore.get(this, "ReferenceDateInternal");
  }

  default void setReferenceDateInternal(java.util.Date date) {
    StandInFieldStore.set(this, "ReferenceDateInternal", date);
  }

  default gw.api.policy.PolicyLineJavaMethods getMethodsDelegate() {
    return ((com.elnovio.pc.domain.policy.lines.impl.PolicyLineInternalMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.lines.impl.PolicyLineInternalMethods")).getMethodsDelegate();
  }

  default void initializeBaseState() {
    ((com.elnovio.pc.domain.policy.lines.impl.PolicyLineInternalMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.lines.impl.PolicyLineInternalMethods")).initializeBaseState();
  }
}
