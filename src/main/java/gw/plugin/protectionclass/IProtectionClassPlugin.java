/*
 * Plugin contract that sets the protection class code on a given policy location.
 */
package gw.plugin.protectionclass;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.PolicyLocation;

import gw.lang.PublishInGosu;

@PublishInGosu
public interface IProtectionClassPlugin extends InternalPlugin {
  public void setProtectionClassCode(PolicyLocation policyLocation);
}
