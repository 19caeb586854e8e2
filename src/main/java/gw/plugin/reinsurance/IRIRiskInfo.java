/*
 * Empty marker interface, published to Gosu, for risk data returned by findReinsuranceRiskInfo.
 */
package gw.plugin.reinsurance;

import gw.lang.PublishInGosu;

@PublishInGosu()
public interface IRIRiskInfo {
}
