package com.elnovio.pc.domain.policy;

import entity.Modifier;

import java.util.Comparator;

/**
 * Orders by ascending pattern priority, then earlier effective date first. For example, priority 1
 * sorts before priority 2 whatever the dates. Both modifiers need a pattern and an effective date.
 */
public class ModifierComparator implements Comparator<Modifier> {

  /**
   * Sort on pattern priority then on effective date.
   */
  @Override
  public int compare(final Modifier modifier1, final Modifier modifier2) {

    final int priority1 = modifier1.getPattern().getPriority();
    final int priority2 = modifier2.getPattern().getPriority();
    // Comparing with < and > instead of subtracting cannot overflow on extreme int priorities.
    if (priority1 > priority2) {
      return 1;
    }
    if (priority1 < priority2) {
      return -1;
    }

    // Equal priority; sort on effective date instead
    if (modifier1.getEffectiveDate().before(modifier2.getEffectiveDate())) {
      return -1;
    }
    if (modifier1.getEffectiveDate().after(modifier2.getEffectiveDate())) {
      return 1;
    }

    // Equal priority and effective date
    return 0;
  }

}
