package gw.api.logicalmatch;

import entity.KeyableBean;

/**
 * An interface for introducing specialized matching behavior for {@link KeyableBean} subtypes.
 *
 * @see LogicalMatcher
 */
public interface KeyBasedLogicalMatcher<T extends KeyableBean> extends LogicalMatcher {

  /**
   * Check if <code>other</code> can be merged with the bean backing this matcher.
   *
   * @return true if the two beans are duplicates
   */
  public boolean isLogicalMatch(T other);

  /**
   * Untyped entry point. Implementations check the bean's type before delegating to
   * isLogicalMatch.
   */
  @Override
  public boolean isLogicalMatchUntyped(KeyableBean other);

  @Override
  public Object genKey();
}
