// Stand-in for the host platform's AllDependenciesState: only the members this code base calls.
package gw.pl.util.internal;

import com.elnovio.pc.system.dependency.PCDependencies;

public class AllDependenciesState {
  public static void registryDependenciesClass(Class<PCDependencies> clazz) {
  }
}
