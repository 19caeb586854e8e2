// Stand-in for the host platform's IDocumentContentSource: only the members this code base calls.
package gw.plugin.document;

import entity.Document;
import java.io.InputStream;

public class IDocumentContentSource {
  public boolean addDocument(InputStream inputStream, Document document) {
    return false;
  }

  public boolean isDocument(Document document) {
    return false;
  }

  public boolean removeDocument(Document document) {
    return false;
  }

  public boolean updateDocument(Document document, InputStream inputStream) {
    return false;
  }
}
