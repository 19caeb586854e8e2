/*
 * Declares the separate match tests a bean comparison can apply to linked beans and array
 * elements.
 */
package gw.api.diff;

import entity.KeyableBean;

interface PropertyMatcher {
  
  public boolean doArrayElementsMatch ( KeyableBean b1, KeyableBean b2 );
  public boolean doLinksMatch ( KeyableBean b1, KeyableBean b2 );

}
