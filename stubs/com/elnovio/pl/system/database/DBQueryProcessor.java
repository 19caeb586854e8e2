// Stand-in for the host platform's DBQueryProcessor: only the members this code base calls.
package com.elnovio.pl.system.database;

import com.elnovio.commons.system.database.QueryColumnBeanPath;
import entity.KeyableBean;
import gw.api.database.IQueryResult;
import gw.api.database.QueryRow;

public interface DBQueryProcessor<T> {
  default IQueryResult<KeyableBean, QueryRow> select(QueryColumnBeanPath[] queryColumnBeanPaths) {
    return null;
  }

  default IQueryResult<KeyableBean, QueryRow> select(QueryColumnBeanPath queryColumnBeanPath1, QueryColumnBeanPath queryColumnBeanPath2) {
    return null;
  }
}
