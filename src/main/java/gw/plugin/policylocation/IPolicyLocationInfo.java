/*
 * Declares no methods, so it places no contract on implementers; it is published to Gosu.
 */
package gw.plugin.policylocation;

import gw.lang.PublishInGosu;

@PublishInGosu
public interface IPolicyLocationInfo {
}
