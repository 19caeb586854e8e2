/*
 * Declares a Gosu-published factory contract that produces a Contingency entity.
 */
package gw.api.contingency;

import entity.Contingency;

import gw.lang.PublishInGosu;

@PublishInGosu
public interface ContingencyCreator {
  Contingency createContingency();
}
