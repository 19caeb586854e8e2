// Stand-in for the host platform's IQueryResultInternal: only the members this code base calls.
package com.elnovio.pl.system.database;

import com.elnovio.commons.system.database.QueryColumnBeanPath;

/**
 * The internal side of a query result. The stand-in answers queries from memory: the chunk size
 * is not needed, and ordering by a computed column is left to the result's own ordering.
 */
public interface IQueryResultInternal {
  default void setChunkingProcessor(ChunkingProcessor chunkingProcessor) {
  }

  default void orderBy(QueryColumnBeanPath path) {
  }

  default void orderBy(java.util.List<?> columns) {
  }

  default void thenBy(QueryColumnBeanPath path) {
  }

  default void orderByDescending(QueryColumnBeanPath path) {
  }

  default void thenByDescending(QueryColumnBeanPath path) {
  }
}
