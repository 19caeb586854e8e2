// Stand-in for the host platform's ArchiveBatchProcessAction: only the members this code base calls.
package com.elnovio.pl.domain.archiving;

import gw.api.profiler.ProfilerTag;

public class ArchiveBatchProcessAction {
  public ProfilerTag APPLICATION_PREPARE_DOMAIN_GRAPH;
  public ProfilerTag APPLICATION_RETAINED_ACTION;
}
