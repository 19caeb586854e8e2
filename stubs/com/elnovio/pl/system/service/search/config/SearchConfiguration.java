// Stand-in for the host platform's SearchConfiguration: only the members this code base calls.
package com.elnovio.pl.system.service.search.config;

import gw.entity.IEntityType;
import gw.lang.reflect.IType;

/**
 * The search criteria definitions, by criteria type and searched entity type. The stand-in's
 * search configuration defines one: an address searches contacts by the fields of their primary
 * address. Every other definition adds no restriction: the application's criteria add theirs.
 */
public class SearchConfiguration {
  private final CriteriaDef _plainCriteriaDef = new CriteriaDef(null);
  private final CriteriaDef _contactAddressCriteriaDef = new CriteriaDef("PrimaryAddress", "AddressLine1", "City", "State", "PostalCode", "Country");

  /**
   * The definition for searching the entity type with the criteria type.
   */
  public CriteriaDef findCriteriaDef(IType criteriaType, IEntityType entityType) {
    if (entity.Address.TYPE.get().equals(criteriaType) && entity.Contact.TYPE.get().equals(entityType)) {
      return _contactAddressCriteriaDef;
    }
    return _plainCriteriaDef;
  }
}
