// Stand-in for the host platform's ArchivedDocumentUpgradeContext: only the members this code base calls.
package com.elnovio.pl.domain.archiving.upgrade;

public class ArchivedDocumentUpgradeContext {
  private static final ArchivedDocumentUpgradeContext ACTIVE = new ArchivedDocumentUpgradeContext();

  /**
   * The stand-in keeps no archived documents, so its context knows no earlier schema.
   */
  public static ArchivedDocumentUpgradeContext getActiveContext() {
    return ACTIVE;
  }

  public boolean doesEntityExistInPreviousSchema(String entityName) {
    return false;
  }

  public boolean doesPropertyExistInPreviousSchema(String entityName, String propertyName) {
    return false;
  }
}
