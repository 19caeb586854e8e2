// Stand-in for the host platform's BuildingSide: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class BuildingSide extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<BuildingSide> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.BuildingSide");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> BUILDINGSIDETYPE_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache(TYPE, "BuildingSideType");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> BUILDING_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Building");

  public typekey.BuildingSideType getBuildingSideType() {
    return (typekey.BuildingSideType) StandInFieldStore.get(this, "BuildingSideType");
  }
}
