// Stand-in for the host platform's GosuCaseInsensitiveBackwardsCompatibleSymbolProvider: only the members this code base calls.
package gw.document;

import java.util.Map;

public class GosuCaseInsensitiveBackwardsCompatibleSymbolProvider implements SimpleSymbolProvider {
  public GosuCaseInsensitiveBackwardsCompatibleSymbolProvider(Map<String, Object> map) {
  }
}
