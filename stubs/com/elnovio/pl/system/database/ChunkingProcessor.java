// Stand-in for the host platform's ChunkingProcessor: only the members this code base calls.
package com.elnovio.pl.system.database;

public interface ChunkingProcessor {
}
