// Stand-in for the host platform's UWCompany: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
import typekey.UWCompanyCode;

/**
 * getCode gives null until the in-memory store holds a Code, and nothing here sets one.
 */
public class UWCompany extends com.elnovio._generated.entity.UWCompanyInternal implements KeyableBean {
  public static final EntityTypeReference<UWCompany> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.UWCompany");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> STATUS_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Status");

  public UWCompanyCode getCode() {
    return (UWCompanyCode) StandInFieldStore.get(this, "Code");
  }
}
