// Stand-in for the host platform's IMSign: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;

/**
 * Declares only the IMSign type reference and its Coverages property.
 */
public class IMSign extends com.elnovio.pl.persistence.code.StandInBean implements Coverable {
  public static final EntityTypeReference<IMSign> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.IMSign");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> COVERAGES_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Coverages");
}
