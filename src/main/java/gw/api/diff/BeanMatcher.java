package gw.api.diff;

import entity.KeyableBean;

import gw.lang.PublishInGosu;

/**
 * Interface that determines when two beans should be considered the same even though their key properties might not
 * be identical.
 */
@PublishInGosu
public interface BeanMatcher {
  /**
   * BeanCompareContext uses this for both array elements and links.
   */
  public boolean doBeansMatch(KeyableBean bean1, KeyableBean bean2);
}
