// Stand-in for the host platform's AccountContactRole: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;
import gw.pl.persistence.type.DynamicEntityPropertyInfoReference;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public interface AccountContactRole extends com.elnovio._generated.entity.AccountContactRoleInternal, Referenceable, KeyableBean, FrozenSetMember, com.elnovio.pl.system.bundle.InsertCallback {
  EntityTypeReference<AccountContactRole> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AccountContactRole");
  EntityPropertyInfoReference<gw.entity.ILinkPropertyInfo> ACCOUNTCONTACT_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "AccountContact");
  EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  EntityPropertyInfoReference<IColumnPropertyInfo> RETIREDVALUE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "RetiredValue");
  DynamicEntityPropertyInfoReference<IColumnPropertyInfo> RETIRED_DYNPROP = new DynamicEntityPropertyInfoReference<>("Retired", false);
  EntityPropertyInfoReference<ITypekeyPropertyInfo> SUBTYPE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "Subtype");

  /** The commit's callbacks reach the program's implementation. */
  default void beforeInsert() {
    ((com.elnovio.pl.system.bundle.InsertCallback) StandInDelegates.get(this, "com.elnovio.pl.system.bundle.InsertCallback")).beforeInsert();
  }

  default void beforeUpdate() {
    ((com.elnovio.pl.system.bundle.UpdateCallback) StandInDelegates.get(this, "com.elnovio.pl.system.bundle.UpdateCallback")).beforeUpdate();
  }

  default boolean canRemove() {
    return ((com.elnovio.pc.domain.account.AccountContactRolePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountContactRolePublicMethods")).canRemove();
  }

  default AccountContact getAccountContact() {
    return (AccountContact) StandInFieldStore.get(this, "AccountContact");
  }



  default AccountContactRoleReplacement[] getReplaces() {
    return StandInFieldStore.array(this, "Replaces", AccountContactRoleReplacement.class);
  }


  default void initialize() {
  }

  default boolean isReferenced() {
    Object value = StandInFieldStore.get(this, "Referenced");
    return value == null ? false : (Boolean) value;
  }

  /** The subtype set on the bean, else the one of its entity class, as the platform gives it. */
  default typekey.AccountContactRole getSubtype() {
    Object subtype = StandInFieldStore.get(this, "Subtype");
    // A bean of an entity stood in by an interface is of the class nested in it, and has the entity's name.
    Class<?> type = getClass().getEnclosingClass() != null ? getClass().getEnclosingClass() : getClass();
    return subtype != null ? (typekey.AccountContactRole) subtype : typekey.AccountContactRole.getTypeKey(type.getSimpleName());
  }

  default entity.AccountContactRole cloneAccountContactRole() {
    return ((com.elnovio.pc.domain.account.AccountContactRolePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountContactRolePublicMethods")).cloneAccountContactRole();
  }

  /** The program's merge of account contact roles takes the merged one's references. */
  default void merge(KeyableBean accountContactRole) {
    ((gw.api.domain.account.Mergeable) StandInDelegates.get(this, "gw.api.domain.account.Mergeable")).merge(accountContactRole);
  }

  default void recordReference() {
    ((com.elnovio.pc.domain.archiving.ReferenceablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.archiving.ReferenceablePublicMethods")).recordReference();
  }

  /** A removal reaches the program's implementation, which may refuse it. */
  default void removed() {
    StandInDelegates.callback(this, "removed");
  }
}
