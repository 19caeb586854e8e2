// Stand-in for the host platform's BatchProcessUtil: only the members this code base calls.
package com.elnovio.pl.system.batchprocessing;

import com.elnovio.pl.system.database.ChunkingProcessor;
import com.elnovio.pl.system.database.impl.IDChunkingProcessor;

public class BatchProcessUtil {
  /** Background processes fetch query results in chunks of this many IDs. */
  public static final ChunkingProcessor BACKGROUND_PROCESS_DEFAULT_CHUNK_SIZE = new IDChunkingProcessor(1000);
}
