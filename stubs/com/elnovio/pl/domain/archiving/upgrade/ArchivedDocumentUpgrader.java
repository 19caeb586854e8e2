// Stand-in for the host platform's ArchivedDocumentUpgrader: only the members this code base calls.
package com.elnovio.pl.domain.archiving.upgrade;

import com.elnovio.commons.metadata.internal.version.MetadataVersionProvider;
import gw.api.archiving.upgrade.Issue;
import gw.api.importing.graph.Graph;
import gw.util.Pair;
import java.io.InputStream;
import java.util.List;

public class ArchivedDocumentUpgrader {
  public static void setGracefulFailure(boolean b) {
  }

  public boolean isUpgradeRequired(MetadataVersionProvider metadataVersionProvider) {
    return false;
  }

  public Pair<Graph, List<Issue>> upgrade(MetadataVersionProvider metadataVersionProvider, InputStream inputStream) {
    return null;
  }
}
