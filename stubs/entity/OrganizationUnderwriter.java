// Stand-in for the host platform's OrganizationUnderwriter: only the members this code base calls.
package entity;

import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;

public class OrganizationUnderwriter {
  public static EntityPropertyInfoReference ORGANIZATION_PROP;
  public static EntityTypeReference<OrganizationUnderwriter> TYPE;
  public static EntityPropertyInfoReference UNDERWRITER_PROP;

  public Object getOrganization() {
    return null;
  }

  public void setUnderwriter(User user) {
  }
}
