// Stand-in for the host platform's ArchivedDocumentUpgradeContext: only the members this code base calls.
package com.elnovio.pl.domain.archiving.upgrade;

public class ArchivedDocumentUpgradeContext {
  public static Object getActiveContext() {
    return null;
  }
}
