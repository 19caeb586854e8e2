// Stand-in for the host platform's SearchConfiguration: only the members this code base calls.
package com.elnovio.pl.system.service.search.config;

import gw.entity.IEntityType;
import gw.lang.reflect.IType;

import java.util.HashMap;
import java.util.Map;

/**
 * The search criteria definitions, by criteria type and searched entity type. The stand-in loads
 * no search configuration, so it holds none until one is registered.
 */
public class SearchConfiguration {
  private final Map<String, CriteriaDef> _criteriaDefs = new HashMap<>();

  /**
   * The definition for searching the entity type with the criteria type, or null if there is none.
   */
  public CriteriaDef findCriteriaDef(IType criteriaType, IEntityType entityType) {
    return _criteriaDefs.get(criteriaType.getName() + "/" + entityType.getName());
  }
}
