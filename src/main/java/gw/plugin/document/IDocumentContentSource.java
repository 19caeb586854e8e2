package gw.plugin.document;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Document;

import gw.lang.PublishInGosu;

import java.io.InputStream;

/**
 * The plugin interface for the store that holds the content of documents. Each method returns
 * whether the store handled the call; false leaves the document's metadata to the metadata source.
 */
@PublishInGosu
public interface IDocumentContentSource extends InternalPlugin {

  /**
   * Stores the content read from the stream for a new document.
   */
  boolean addDocument(InputStream documentContents, Document document);

  /**
   * Returns whether the store holds content for the document.
   */
  boolean isDocument(Document document);

  /**
   * Replaces the stored content of the document with the content read from the stream.
   */
  boolean updateDocument(Document document, InputStream documentContents);

  /**
   * Removes the document's content from the store.
   */
  boolean removeDocument(Document document);
}
