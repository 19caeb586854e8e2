// Stand-in for the host platform's BuildingImprovement: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class BuildingImprovement extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<BuildingImprovement> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.BuildingImprovement");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> BUILDINGIMPRTYPE_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache(TYPE, "BuildingImprType");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> BUILDING_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Building");

  public typekey.BuildingImprType getBuildingImprType() {
    return (typekey.BuildingImprType) StandInFieldStore.get(this, "BuildingImprType");
  }
}
