// Stand-in for the host platform's Letter: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class Letter extends com.elnovio._generated.entity.LetterInternal implements KeyableBean {
  public static final EntityTypeReference<Letter> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Letter");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ID_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ID");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> TYPE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Type");
}
