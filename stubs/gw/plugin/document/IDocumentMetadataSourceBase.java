// Stand-in for the host platform's IDocumentMetadataSourceBase: only the members this code base calls.
package gw.plugin.document;

import entity.Document;

public interface IDocumentMetadataSourceBase {
  default void removeDocument(Document document) {
  }

  default void saveDocument(Document document) {
  }
}
