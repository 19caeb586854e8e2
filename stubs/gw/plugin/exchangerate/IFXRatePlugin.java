// Stand-in for the host platform's IFXRatePlugin: only the members this code base calls.
package gw.plugin.exchangerate;

public class IFXRatePlugin {
}
