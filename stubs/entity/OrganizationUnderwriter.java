// Stand-in for the host platform's OrganizationUnderwriter: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class OrganizationUnderwriter extends com.elnovio._generated.entity.OrganizationUnderwriterInternal implements KeyableBean {
  public static final EntityTypeReference<OrganizationUnderwriter> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.OrganizationUnderwriter");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> ORGANIZATION_PROP = (EntityPropertyInfoReference) new com.elnovio.commons.metadata.types.LinkPropertyInfoCache(TYPE, "Organization");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> UNDERWRITER_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Underwriter");

  public entity.Organization getOrganization() {
    return (entity.Organization) StandInFieldStore.get(this, "Organization");
  }

  public void setUnderwriter(User user) {
    StandInFieldStore.set(this, "Underwriter", user);
  }
}
