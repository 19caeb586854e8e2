// Stand-in for the host platform's UWCompany: only the members this code base calls.
package entity;

import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.UWCompanyCode;

public class UWCompany {
  public static EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP;
  public static EntityPropertyInfoReference STATUS_PROP;
  public static EntityTypeReference<UWCompany> TYPE;

  public UWCompanyCode getCode() {
    return null;
  }
}
