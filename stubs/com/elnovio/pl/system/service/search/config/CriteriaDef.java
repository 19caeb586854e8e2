// Stand-in for the host platform's CriteriaDef: only the members this code base calls.
package com.elnovio.pl.system.service.search.config;

import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.system.database.TableObject;
import entity.DocumentSearchCriteria;

/**
 * How a criteria bean restricts a search: each of its fields that has a value restricts the
 * searched entity's property of that name under the definition's path (a text as a case-blind
 * prefix, any other value as equal). A plain definition has no fields.
 */
public class CriteriaDef {
  private final String _path;
  private final String[] _fields;

  public CriteriaDef(String path, String... fields) {
    _path = path;
    _fields = fields;
  }

  /** Whether the criteria bean gives a value to any of the definition's fields. */
  public boolean isSet(Object criteria) {
    for (String field : _fields) {
      Object value = BeanStore.valueOf(criteria, field);
      if (value != null && !"".equals(value)) {
        return true;
      }
    }
    return false;
  }

  public void addToRestriction(TableObject tableObject, Object o) {
    for (String field : _fields) {
      Object value = BeanStore.valueOf(o, field);
      if (value instanceof String && !"".equals(value)) {
        tableObject.getRestriction().compareStartsWith(_path + "." + field, (String) value, true, true);
      } else if (value != null && !(value instanceof String)) {
        tableObject.getRestriction().compareEquals(_path + "." + field, value, true);
      }
    }
  }

  public void initializeCriteria(DocumentSearchCriteria documentSearchCriteria) {
  }
}
