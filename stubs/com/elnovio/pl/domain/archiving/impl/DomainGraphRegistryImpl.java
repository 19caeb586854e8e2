// Stand-in for the host platform's DomainGraphRegistryImpl: only the members this code base calls.
package com.elnovio.pl.domain.archiving.impl;

import com.elnovio.pl.domain.archiving.DomainGraphSupport;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DomainGraphRegistryImpl {
  private static final DomainGraphRegistryImpl INSTANCE = new DomainGraphRegistryImpl();

  // Purge-only graphs by their name (the relative name of their root entity unless they name themselves).
  private final Map<String, DomainGraphSupport> _graphs = new LinkedHashMap<>();

  public static DomainGraphRegistryImpl getInstance() {
    return INSTANCE;
  }

  public static void init(DomainGraphSupport[] domainGraphSupports) {
    synchronized (INSTANCE) {
      INSTANCE._graphs.clear();
      for (DomainGraphSupport support : domainGraphSupports) {
        INSTANCE._graphs.put(support.getDomainGraphName(), support);
      }
    }
  }

  // A purge-only graph, or else the archiving domain graph when it has that name.
  public synchronized DomainGraphSupport getDomainGraph(String rootEntityName) {
    DomainGraphSupport graph = _graphs.get(rootEntityName);
    DomainGraphSupport archiving = com.elnovio.pl.system.dependency.PLDependencies.getDomainGraphSupport();
    if (graph == null && archiving != null && rootEntityName != null && rootEntityName.equals(archiving.getDomainGraphName())) {
      graph = archiving;
    }
    return graph;
  }

  public synchronized List<DomainGraphSupport> getPurgeOnlyDomainGraphs() {
    return new ArrayList<>(_graphs.values());
  }
}
