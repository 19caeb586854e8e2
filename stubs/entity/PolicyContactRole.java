// Stand-in for the host platform's PolicyContactRole: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface PolicyContactRole extends com.elnovio._generated.entity.PolicyContactRoleInternal, KeyableBean, EffDated, FrozenSetMember, com.elnovio.pl.system.bundle.InsertCallback {
  EntityTypeReference<PolicyContactRole> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.PolicyContactRole");
  EntityPropertyInfoReference<IColumnPropertyInfo> ACCOUNTCONTACTROLE_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "AccountContactRole");
  DynamicEntityPropertyInfoReference<ILinkPropertyInfo> BRANCHID_DYNPROP = new DynamicEntityPropertyInfoReference<>("BranchID", true);
  EntityPropertyInfoReference<ILinkPropertyInfo> CONTACTDENORM_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "ContactDenorm");
  DynamicEntityPropertyInfoReference EFFECTIVEDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("EffectiveDate", false);
  EntityPropertyInfoReference<IColumnPropertyInfo> EFFECTIVEDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "EffectiveDate");
  DynamicEntityPropertyInfoReference EXPIRATIONDATE_DYNPROP = new DynamicEntityPropertyInfoReference<>("ExpirationDate", false);
  EntityPropertyInfoReference<IColumnPropertyInfo> EXPIRATIONDATE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ExpirationDate");

  /** The role takes the account contact role it comes from. */
  default void assignToSource(AccountContactRole accountContactRole) {
    StandInFieldStore.set(this, "AccountContactRole", accountContactRole);
  }

  /** The commit's callbacks reach the program's implementation, which denormalizes the role's contact. */
  @Override
  default void beforeInsert() {
    ((com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy) StandInDelegates.get(this, "com.elnovio.pc.domain.contact.impl.PolicyContactRoleInternalMethods")).beforeInsert();
  }

  default void beforeUpdate() {
    ((com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy) StandInDelegates.get(this, "com.elnovio.pc.domain.contact.impl.PolicyContactRoleInternalMethods")).beforeUpdate();
  }

  default AccountContactRole getAccountContactRole() {
    return (AccountContactRole) StandInFieldStore.get(this, "AccountContactRole");
  }

  default PolicyPeriod getBranch() {
    return (PolicyPeriod) StandInFieldStore.get(this, "Branch");
  }

  default Contact getContactDenorm() {
    return (Contact) StandInFieldStore.get(this, "ContactDenorm");
  }

  default java.util.Date getEffectiveDate() {
    return EffDated.super.getEffectiveDate();
  }

  default java.util.Date getExpirationDate() {
    return EffDated.super.getExpirationDate();
  }


  /** One version per bean: the role is its own slice on any date. */
  default PolicyContactRole getSlice(Object o) {
    return this;
  }

  default typekey.PolicyContactRole getSubtype() {
    Object subtype = StandInFieldStore.get(this, "Subtype");
    // A bean of an entity stood in by an interface is of the class nested in it, and has the entity's name.
    Class<?> type = getClass().getEnclosingClass() != null ? getClass().getEnclosingClass() : getClass();
    return subtype != null ? (typekey.PolicyContactRole) subtype : typekey.PolicyContactRole.getTypeKey(type.getSimpleName());
  }

  default PolicyContactRole getUnsliced() {
    return this;
  }

  default void setContactDenorm(Object o) {
    StandInFieldStore.set(this, "ContactDenorm", o);
  }

  default void setFieldValue(Object o, AccountContactRole accountContactRole) {
    StandInFieldStore.set(this, o, accountContactRole);
  }

  /** A removal reaches the program's implementation, which may refuse it. */
  default void removed() {
    StandInDelegates.callback(this, "removed");
  }
}
