// Stand-in for the host platform's AccountLocation: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class AccountLocation extends Address implements com.elnovio._generated.entity.AccountLocationInternal {
  public static final EntityTypeReference<AccountLocation> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.AccountLocation");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> LOCATIONNUM_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "LocationNum");

  public AccountLocation(Bundle bundle) {
    bundle.add(this);
  }

  public entity.AccountLocation cloneLocation() {
    return ((com.elnovio.pc.domain.account.AccountLocationPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountLocationPublicMethods")).cloneLocation();
  }

  public Account getAccount() {
    return (Account) StandInFieldStore.get(this, "Account");
  }

  public Integer getLocationNum() {
    return (Integer) StandInFieldStore.get(this, "LocationNum");
  }

  public boolean isEquivalentTo(entity.AccountLocation accountLocation) {
    return ((com.elnovio.pc.domain.account.AccountLocationPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.account.AccountLocationPublicMethods")).isEquivalentTo(accountLocation);
  }

  public boolean isReferenced() {
    Object value = StandInFieldStore.get(this, "Referenced");
    return value == null ? false : (Boolean) value;
  }

  public void mergeReferenceWith(entity.Referenceable accountLocation) {
    ((com.elnovio.pc.domain.archiving.ReferenceablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.archiving.ReferenceablePublicMethods")).mergeReferenceWith(accountLocation);
  }

  public void recordReference() {
    ((com.elnovio.pc.domain.archiving.ReferenceablePublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.archiving.ReferenceablePublicMethods")).recordReference();
  }

  /** The commit's insert and update callbacks reach the program's implementation. */
  public void beforeInsert() {
    StandInDelegates.callback(this, "beforeInsert");
  }

  public void beforeUpdate() {
    StandInDelegates.callback(this, "beforeUpdate");
  }
}
