/*
 * Declares a plugin that returns the PolicyCenter URL as a string.
 */
package gw.plugin.webconfig;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

public interface IPolicyCenterWebConfigPlugin extends InternalPlugin {
	public String getPolicyCenterURL();
}
