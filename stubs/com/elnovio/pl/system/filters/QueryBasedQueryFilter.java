// Stand-in for the host platform's QueryBasedQueryFilter: only the members this code base calls.
package com.elnovio.pl.system.filters;

import com.elnovio.pl.system.database.Query;

public interface QueryBasedQueryFilter extends BeanBasedQueryFilter {
  /**
   * Adds this filter's restriction to the query and returns it.
   */
  Query filterQuery(Query query);
}
