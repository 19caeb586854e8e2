// Stand-in for the host platform's StartablePluginCallbackHandler: only the members this code base calls.
package gw.api.startable;

public class StartablePluginCallbackHandler {
}
