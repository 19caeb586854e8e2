package gw.plugin.document;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Document;

/**
 * The contract of the store that keeps document metadata outside this application, published to
 * Gosu as IDocumentMetadataSource.
 */
public interface IDocumentMetadataSourceBase extends InternalPlugin {

  /**
   * Saves the metadata of a new or changed document.
   */
  void saveDocument(Document document);

  /**
   * Removes the document's metadata.
   */
  void removeDocument(Document document);
}
