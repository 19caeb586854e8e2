// Stand-in for the host platform's OrganizationSelection: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
public class OrganizationSelection extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<OrganizationSelection> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.OrganizationSelection");
  public OrganizationSelection(Object o) {
    StandInFieldStore.join(this, o);
  }

  public void setOrganization(Organization organization) {
    StandInFieldStore.set(this, "Organization", organization);
  }
}
