// Stand-in for the host platform's StartablePluginState: only the members this code base calls.
package gw.api.startable;

public class StartablePluginState {
  public static StartablePluginState Started;
  public static StartablePluginState Stopped;
}
