// Stand-in for the host platform's ProgramCoverageGroup: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.TypekeyPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Bundle;
import com.elnovio.pl.persistence.code.DelegateMap;
import com.elnovio._generated.entity.RICoverageGroupInternal;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ITypekeyPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import typekey.RICoverageGroupType;

public class ProgramCoverageGroup extends RICoverageGroup {
  public static final EntityTypeReference<ProgramCoverageGroup> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.ProgramCoverageGroup");
  public static final EntityPropertyInfoReference<ITypekeyPropertyInfo> GROUPTYPE_PROP = (EntityPropertyInfoReference) new TypekeyPropertyInfoCache(TYPE, "GroupType");
  public static final EntityPropertyInfoReference<IEntityPropertyInfo> PROGRAM_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Program");

  public ProgramCoverageGroup(Bundle bundle) {
    super((Void) null);
    bundle.add(this);
  }

  @Override
  protected RICoverageGroupInternal __createInternalInterface() {
    return new RICoverageGroupInternal();
  }

  @Override
  protected DelegateMap __getDelegateMap() {
    return new DelegateMap();
  }

  @Override
  public RICoverageGroupType getGroupType() {
    return (RICoverageGroupType) StandInFieldStore.get(this, "GroupType");
  }

  public void setGroupType(RICoverageGroupType riCoverageGroupType) {
    StandInFieldStore.set(this, "GroupType", riCoverageGroupType);
  }
}
