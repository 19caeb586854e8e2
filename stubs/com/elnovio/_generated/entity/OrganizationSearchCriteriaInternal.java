// Stand-in for the host platform's OrganizationSearchCriteriaInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.database.TableObject;

public class OrganizationSearchCriteriaInternal extends com.elnovio.pl.persistence.code.StandInBean {

  /** The base criteria: organizations whose name starts with the name given (any case), of the business type given. */
  public void addCriteria(TableObject table) {
    entity.OrganizationSearchCriteria criteria = (entity.OrganizationSearchCriteria) this;
    if (criteria.getName() != null) {
      table.getRestriction().compareStartsWith(entity.Organization.NAME_PROP.get(), criteria.getName(), true, true);
    }
    if (criteria.getType() != null) {
      table.getRestriction().compareEquals(entity.Organization.TYPE_PROP.get(), criteria.getType(), true);
    }
  }
}
