// Stand-in for the host platform's Building: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IEntityPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import typekey.BuildingImprType;
import typekey.BuildingSideType;

public class Building extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<Building> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Building");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> BUILDINGNUM_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Buildingnum");

  public entity.BuildingImprovement getBuildingImprovement(typekey.BuildingImprType buildingImprType) {
    return ((com.elnovio.pc.domain.policy.period.BuildingPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.BuildingPublicMethods")).getBuildingImprovement(buildingImprType);
  }

  public BuildingImprovement[] getBuildingImprovements() {
    return StandInFieldStore.array(this, "BuildingImprovements", BuildingImprovement.class);
  }

  public entity.BuildingSide getBuildingSide(typekey.BuildingSideType buildingSideType) {
    return ((com.elnovio.pc.domain.policy.period.BuildingPublicMethods) StandInDelegates.get(this, "com.elnovio.pc.domain.policy.period.BuildingPublicMethods")).getBuildingSide(buildingSideType);
  }

  public BuildingSide[] getBuildingSides() {
    return StandInFieldStore.array(this, "BuildingSides", BuildingSide.class);
  }
}
