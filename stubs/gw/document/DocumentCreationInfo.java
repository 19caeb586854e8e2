// Stand-in for the host platform's DocumentCreationInfo: only the members this code base calls.
package gw.document;

import java.util.HashMap;

import entity.Document;
import java.util.Map;

public class DocumentCreationInfo {
  private final Document _document;
  private final Map<String, Object> _symbolMap = new HashMap<>();

  public DocumentCreationInfo(Document document) {
    _document = document;
  }

  public Document getDocument() {
    return _document;
  }

  public Map<String, Object> getSymbolMap() {
    return _symbolMap;
  }
}
