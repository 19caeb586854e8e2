// Stand-in for the host platform's CriteriaDef: only the members this code base calls.
package com.elnovio.pl.system.service.search.config;

import com.elnovio.pl.system.database.TableObject;
import entity.DocumentSearchCriteria;

public class CriteriaDef {
  public void addToRestriction(TableObject tableObject, Object o) {
  }

  public void initializeCriteria(DocumentSearchCriteria documentSearchCriteria) {
  }
}
