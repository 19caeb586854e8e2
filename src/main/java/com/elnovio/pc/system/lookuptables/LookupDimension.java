/*
 * One lookup dimension: its entity field, the value it takes from a root object, and how it
 * restricts a query.
 */
package com.elnovio.pc.system.lookuptables;

import gw.api.database.IQueryBuilder;
import gw.entity.IEntityPropertyInfo;

public interface LookupDimension {
  
  public IEntityPropertyInfo getFieldPropertyInfo();

  public Object getLookupValueForDimension(Object root);

  public void addLookupToRestriction(IQueryBuilder table, Object root);

  public void addLookupToRestriction(final IQueryBuilder table, Object root, final boolean exactMatch);
}
