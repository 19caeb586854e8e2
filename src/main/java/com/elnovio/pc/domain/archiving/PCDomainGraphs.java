package com.elnovio.pc.domain.archiving;

import com.elnovio.pl.domain.archiving.DomainGraphSupport;
import com.elnovio.pl.system.dependency.PLDependencies;

import gw.entity.IEntityType;

/**
 * Static helpers only; the private constructor prevents instances.
 */
public final class PCDomainGraphs {

  private PCDomainGraphs() {
  }

  /**
   * Return the {@link DomainGraphSupport} associated with this PolicyCenter entity type.
   *
   * @param entityType The iEntity type of the PolicyCenter root entities.
   * @return The Domain Graph Support for that entity type.
   */
  public static DomainGraphSupport<?> getDomainGraphForRootEntity(final IEntityType entityType) {
    // The registry key is the entity's relative name, so the PolicyPeriod type looks up
    // "PolicyPeriod".
    String name = getDomainGraphNameForRootEntity(entityType);
    return PLDependencies.getDomainGraphRegistry().getDomainGraph(name);
  }

  static String getDomainGraphNameForRootEntity(final IEntityType entityType) {
    return entityType.getRelativeName();
  }
}
