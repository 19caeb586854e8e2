/*
 * Holds several named factor values with a worksheet logger for their source; without a logger
 * argument, an empty DefaultFactorSourceLogger is used.
 */
package gw.api.rating;

import java.util.Map;
import java.util.stream.Collectors;

public class MultiFactorVariable {

  private Map<String, Object> _factorNameValueMap;
  private FactorSourceWorksheetLogger _factorSource;

  public MultiFactorVariable(Map<String, Object> factors) {
    // Keeps the caller's map itself, so later changes to it show through get and toString.
    _factorNameValueMap = factors;
    _factorSource = new DefaultFactorSourceLogger();
  }

  public MultiFactorVariable(Map<String, Object> factors, FactorSourceWorksheetLogger source) {
    _factorNameValueMap = factors;
    _factorSource = source;
  }

  public Object get(String key) {
    return _factorNameValueMap.get(key);
  }

  public FactorSourceWorksheetLogger getFactorSource() {
    return _factorSource;
  }

  @Override
  public String toString() {
    // Lists the entries in the map's iteration order, for example [a=1,b=2].
    return "[" + _factorNameValueMap.entrySet().stream()
        .map(e -> e.getKey() + "=" + e.getValue())
        .collect(Collectors.joining(",")) + "]";
  }
}
