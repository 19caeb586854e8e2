// Stand-in for the host platform's IDChunkingProcessor: only the members this code base calls.
package com.elnovio.pl.system.database.impl;

public class IDChunkingProcessor implements com.elnovio.pl.system.database.ChunkingProcessor {
  public IDChunkingProcessor(int i) {
  }
}
