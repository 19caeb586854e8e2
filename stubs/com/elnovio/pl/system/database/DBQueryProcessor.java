// Stand-in for the host platform's DBQueryProcessor: only the members this code base calls.
package com.elnovio.pl.system.database;

import com.elnovio.commons.system.database.QueryColumnBeanPath;
import entity.KeyableBean;
import gw.api.database.IQueryResult;
import gw.api.database.QueryRow;

public interface DBQueryProcessor<T> {
  /**
   * The selected columns of the result's rows. Where a column is a COUNT or MAX, the rows are
   * grouped by the other columns and the function is taken over each group.
   */
  IQueryResult<KeyableBean, QueryRow> select(QueryColumnBeanPath... columns);

  default void setChunkingProcessor(ChunkingProcessor chunkingProcessor) {
  }
}
