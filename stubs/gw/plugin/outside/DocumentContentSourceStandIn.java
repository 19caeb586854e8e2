// Stand-in for the outside document store (IDocumentContentSource): keeps the content it is sent for each document and answers from it.
package gw.plugin.outside;

import entity.Document;

import gw.plugin.document.IDocumentContentSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Content is kept in memory by the document's public ID, the bytes read from the stream it was
 * last sent. The store keeps content only, never a document's metadata, so adding, updating and
 * removing answer false: the metadata stays with the metadata source.
 */
public class DocumentContentSourceStandIn implements IDocumentContentSource {
  static final Map<String, byte[]> CONTENTS = new ConcurrentHashMap<>();

  @Override
  public boolean addDocument(InputStream documentContents, Document document) {
    CONTENTS.put(document.getPublicID(), read(documentContents));
    return false;
  }

  @Override
  public boolean isDocument(Document document) {
    return CONTENTS.containsKey(document.getPublicID());
  }

  @Override
  public boolean updateDocument(Document document, InputStream documentContents) {
    CONTENTS.put(document.getPublicID(), read(documentContents));
    return false;
  }

  @Override
  public boolean removeDocument(Document document) {
    CONTENTS.remove(document.getPublicID());
    return false;
  }

  private static byte[] read(InputStream documentContents) {
    try {
      return documentContents.readAllBytes();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
