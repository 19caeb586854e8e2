// Stand-in for the host platform's InitializablePlugin: only the members this code base calls.
package gw.plugin;

public interface InitializablePlugin {
}
