// Stand-in for the host platform's CrossTermLink: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class CrossTermLink extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<CrossTermLink> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.CrossTermLink");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> LINKTYPE_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "LinkType");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> OWNER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Owner");
  public static final EntityPropertyInfoReference<gw.entity.ILinkPropertyInfo> OWNINGBRANCH_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "OwningBranch");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> TARGET_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Target");

  public String getLinkType() {
    return (String) StandInFieldStore.get(this, "LinkType");
  }

  public String getOwner() {
    return (String) StandInFieldStore.get(this, "Owner");
  }

  public String getTarget() {
    return (String) StandInFieldStore.get(this, "Target");
  }
}
