// Stand-in for the host platform's ResultSetChunkingProcessor: only the members this code base calls.
package com.elnovio.pl.system.database.impl;

import com.elnovio.pl.system.database.ChunkingProcessor;

public class ResultSetChunkingProcessor implements ChunkingProcessor {
  public ResultSetChunkingProcessor(int i) {
  }
}
