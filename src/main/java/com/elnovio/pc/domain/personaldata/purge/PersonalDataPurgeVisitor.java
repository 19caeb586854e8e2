package com.elnovio.pc.domain.personaldata.purge;

import gw.api.domain.PinnableVisitor;
import gw.pl.persistence.core.Bundle;

/**
 * A visitor that is notified before and after a purge
 */
public interface PersonalDataPurgeVisitor extends PinnableVisitor {
  /**
   * Invoked prior to the purge
   *
   * @param bundle the destruction bundle being used to purge
   */
  void prePurge(Bundle bundle);

  /**
   * Invoked after the purge
   */
  void postPurge();
}
