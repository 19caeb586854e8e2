package com.elnovio.pc.domain.archive;

import entity.PolicyTerm;

/**
 * Archiver ignores the boolean these methods return.
 */
public interface ArchiveHandler {
  /**
   * Sends a PolicyTerm to the archive.
   *
   * @param policyterm The PolicyTerm to archive
   */
  boolean archiveTerm(PolicyTerm policyterm);

  /**
   * Retrieves the PolicyTerm from the archive.
   *
   * @param policyterm The PolicyTerm to retrieve
   */
  boolean restoreTerm(PolicyTerm policyterm);
}
