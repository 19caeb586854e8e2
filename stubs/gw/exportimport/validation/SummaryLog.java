// Stand-in for the host platform's SummaryLog: only the members this code base calls.
package gw.exportimport.validation;

import java.util.EnumMap;
import java.util.Map;

public class SummaryLog {
  private final Map<BeanAction, Integer> _counts = new EnumMap<>(BeanAction.class);

  public void registerBeanAction(BeanAction action) {
    _counts.merge(action, 1, Integer::sum);
  }

  public int getCount(BeanAction action) {
    return _counts.getOrDefault(action, 0);
  }
}
