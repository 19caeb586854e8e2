// Stand-in for the host platform's UserInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import entity.Group;
import entity.OrganizationUnderwriter;
import entity.ProducerCode;
import java.util.Set;

public class UserInternal {
  public void addToRelatedAgencies(OrganizationUnderwriter organizationUnderwriter) {
  }

  public Set<ProducerCode> getInheritedProducerCodes(Group group) {
    return null;
  }

  public Object getOrganizationID() {
    return null;
  }

  public Set<ProducerCode> getProducerCodes() {
    return null;
  }

  public boolean hasPermission(Object o) {
    return false;
  }

  public void removeFromRelatedAgencies(OrganizationUnderwriter organizationUnderwriter) {
  }

  public void setUseProducerCodeSecurity(Boolean booleanValue) {
  }
}
