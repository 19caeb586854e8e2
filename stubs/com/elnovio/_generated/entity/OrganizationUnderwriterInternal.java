// Stand-in for the host platform's OrganizationUnderwriterInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class OrganizationUnderwriterInternal extends com.elnovio.pl.persistence.code.StandInBean {
  public Object getOrganizationID() {
    return StandInLinks.idOf(this, "Organization");
  }
}
