package gw.exportimport.validation;

import java.util.EnumMap;
import java.util.Map;

/**
 * How many beans an import read, inserted, updated and deleted.
 */
public class SummaryLog {
  private final Map<BeanAction, Integer> _counts = new EnumMap<>(BeanAction.class);

  public void registerBeanAction(BeanAction action) {
    _counts.merge(action, 1, Integer::sum);
  }

  public int getCount(BeanAction action) {
    return _counts.getOrDefault(action, 0);
  }
}
