// Stand-in for the host platform's GLScheduledItem: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
public class GLScheduledItem extends com.elnovio._generated.entity.GLScheduledItemInternal implements KeyableBean, ScheduledItem {
  public static final EntityTypeReference<GLScheduledItem> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.GLScheduledItem");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> STRINGCOL1_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "StringCol1", gw.datatype.DataTypes.get("shorttext", null));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> INTCOL1_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "IntCol1", gw.datatype.DataTypes.get("integer", null));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> TYPEKEYCOL1_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "TypeKeyCol1", gw.datatype.DataTypes.get("typekey", null));
}
