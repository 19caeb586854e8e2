// Stand-in for the host platform's AccountLocation: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class AccountLocation extends Address {
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference LOCATIONNUM_PROP;
  public static EntityTypeReference<AccountLocation> TYPE;

  public AccountLocation(Bundle bundle) {
  }

  public AccountLocation cloneLocation() {
    return null;
  }

  public Account getAccount() {
    return null;
  }

  public Integer getLocationNum() {
    return null;
  }

  public boolean isEquivalentTo(AccountLocation accountLocation) {
    return false;
  }

  public boolean isReferenced() {
    return false;
  }

  public void mergeReferenceWith(AccountLocation accountLocation) {
  }

  public void recordReference() {
  }
}
