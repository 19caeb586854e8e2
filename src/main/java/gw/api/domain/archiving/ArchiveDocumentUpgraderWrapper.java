/*
 * Passes archived-document upgrades to one upgrader created with each wrapper. upgrade reads a
 * document stream against a schema version and returns the resulting graph with its issues.
 * isUpgradeRequired checks a version beforehand.
 */
package gw.api.domain.archiving;

import com.elnovio.commons.metadata.internal.version.MetadataVersionProvider;
import com.elnovio.pl.domain.archiving.upgrade.ArchivedDocumentUpgrader;

import gw.api.archiving.upgrade.Issue;
import gw.api.importing.graph.Graph;
import gw.util.Pair;

import java.io.InputStream;
import java.util.List;

/**
 * Wraps an ArchivedDocumentUpgrader for upgrading archived documents.
 */
public class ArchiveDocumentUpgraderWrapper {
  private ArchivedDocumentUpgrader _upgrader = new ArchivedDocumentUpgrader();
  public Pair<Graph, List<Issue>> upgrade(MetadataVersionProvider schemaVersion, InputStream documentInputStream) {
    return _upgrader.upgrade(schemaVersion, documentInputStream);
  }

  public boolean isUpgradeRequired(MetadataVersionProvider initialVersion) {
    return _upgrader.isUpgradeRequired(initialVersion);
  }

  /**
   * This calls a static setter, so the setting reaches the upgrader class itself, not only this
   * wrapper's instance.
   */
  public void setGracefulFailure(boolean grace) {
    ArchivedDocumentUpgrader.setGracefulFailure(grace);
  }
}
