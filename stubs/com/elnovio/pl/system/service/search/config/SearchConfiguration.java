// Stand-in for the host platform's SearchConfiguration: only the members this code base calls.
package com.elnovio.pl.system.service.search.config;

import gw.entity.IEntityType;
import gw.lang.reflect.IType;

/**
 * The search criteria definitions, by criteria type and searched entity type. The stand-in's
 * search configuration defines no criteria fields of its own, so each definition adds no
 * restriction: the application's criteria add theirs.
 */
public class SearchConfiguration {
  private final CriteriaDef _plainCriteriaDef = new CriteriaDef();

  /**
   * The definition for searching the entity type with the criteria type.
   */
  public CriteriaDef findCriteriaDef(IType criteriaType, IEntityType entityType) {
    return _plainCriteriaDef;
  }
}
