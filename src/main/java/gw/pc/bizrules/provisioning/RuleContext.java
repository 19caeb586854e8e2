/*
 * Pairs a context definition with a read-only map of symbol names to values for rule evaluation.
 * The second constructor adds one iteration variable to a copy of the given values.
 */
package gw.pc.bizrules.provisioning;

import gw.bizrules.IRuleContext;
import gw.bizrules.IRuleContextDefinition;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RuleContext implements IRuleContext {

  private final IRuleContextDefinition _contextDefinition;
  private final Map<String,Object> _values;

  public RuleContext(IRuleContextDefinition contextDefinition, Map<String,Object> values) {
    _contextDefinition = contextDefinition;
    // Wraps without copying, so later changes to the caller's map show through.
    _values = Collections.unmodifiableMap(values);
  }

  public RuleContext(IRuleContextDefinition contextDefinition, Map<String,Object> values, String iterableName, Object iterableValue) {
    _contextDefinition = contextDefinition;

    // Copies first, so the caller's map is untouched. If iterableName already exists, its value is
    // overwritten.
    Map<String,Object> valueMap = new HashMap<>(values);
    valueMap.put(iterableName, iterableValue);

    _values = Collections.unmodifiableMap(valueMap);
  }

  public IRuleContextDefinition getDefinition() {
    return _contextDefinition;
  }

  public <T> T getValue(String symbolName) {
    // Unchecked cast: a wrong T fails where the caller uses the result. Unknown names return null.
    return (T) _values.get(symbolName);
  }

  public Map<String, Object> getNameValueMap() {
    return _values;
  }

}
