// Stand-in for the host platform's QueryProcessorImpl: only the members this code base calls.
package com.elnovio.pl.system.database.impl;

import com.elnovio.commons.system.database.QueryColumnBeanPath;
import com.elnovio.pl.system.database.ChunkingProcessor;
import entity.KeyableBean;
import gw.api.database.IQueryResult;
import gw.api.database.QueryRow;

public interface QueryProcessorImpl<T> {
  default IQueryResult<KeyableBean, QueryRow> select(QueryColumnBeanPath[] queryColumnBeanPaths) {
    return null;
  }

  default IQueryResult<KeyableBean, QueryRow> select(QueryColumnBeanPath queryColumnBeanPath1, QueryColumnBeanPath queryColumnBeanPath2, QueryColumnBeanPath queryColumnBeanPath3) {
    return null;
  }

  default IQueryResult<KeyableBean, QueryRow> select(QueryColumnBeanPath queryColumnBeanPath1, QueryColumnBeanPath queryColumnBeanPath2, QueryColumnBeanPath queryColumnBeanPath3, QueryColumnBeanPath queryColumnBeanPath4) {
    return null;
  }

  default void setChunkingProcessor(ChunkingProcessor chunkingProcessor) {
  }
}
