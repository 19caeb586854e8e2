package com.elnovio.pc.system.statesets;

import gw.api.domain.StateSet;

public interface StateSets
{
  /**
   * Used as a StringTokenizer delimiter set, so a comma or a space each separates tokens.
   */
  public static final String DELIMITER = ", ";

  /**
   * Returns a <code>StateSet</code> based on a <code>statesetExpression</code>, which
   * can contain states, state set names, or a combination.
   * 
   * @return <code>null</code> if <code>statesetExpression</code> is <code>null</code>
   */
  public StateSet getStateSet(String statesetExpression);

  /**
   * Cause the <code>StateSet</code> cache to be reloaded.
   */
  public void reload();
}
