// Stand-in for the host platform's OrganizationSearchCriteriaInternal: only the members this code base calls.
package com.elnovio._generated.entity;

import com.elnovio.pl.system.database.TableObject;

public class OrganizationSearchCriteriaInternal {

  public void addCriteria(TableObject table) {
  }
}
