// Stand-in for the host platform's DocumentCreationInfo: only the members this code base calls.
package gw.document;

import entity.Document;
import java.util.Map;

public class DocumentCreationInfo {
  public DocumentCreationInfo(Document document) {
  }

  public Object getDocument() {
    return null;
  }

  public Map<? extends Object, ? extends Object> getSymbolMap() {
    return null;
  }
}
