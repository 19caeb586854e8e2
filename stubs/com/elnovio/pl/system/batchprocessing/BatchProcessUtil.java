// Stand-in for the host platform's BatchProcessUtil: only the members this code base calls.
package com.elnovio.pl.system.batchprocessing;

public class BatchProcessUtil {
  public static Object BACKGROUND_PROCESS_DEFAULT_CHUNK_SIZE;
}
