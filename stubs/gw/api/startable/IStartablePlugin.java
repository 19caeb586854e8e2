// Stand-in for the host platform's IStartablePlugin: only the members this code base calls.
package gw.api.startable;

import gw.lang.reflect.IType;
import java.util.Map;

public interface IStartablePlugin {
  default IType getIntrinsicType() {
    return null;
  }

  default StartablePluginState getState() {
    return null;
  }

  default void setParameters(Map<Object, Object> parameters) {
  }

  default void start(StartablePluginCallbackHandler callbackHandler, boolean serverStarting) {
  }

  default void stop(boolean shuttingDown) {
  }
}
