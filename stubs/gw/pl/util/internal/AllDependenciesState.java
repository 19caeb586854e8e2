// Stand-in for the host platform's AllDependenciesState: only the members this code base calls.
package gw.pl.util.internal;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class AllDependenciesState {
  private static final Set<Class<? extends DependenciesBase>> REGISTERED = new CopyOnWriteArraySet<>();

  public static void registryDependenciesClass(Class<? extends DependenciesBase> clazz) {
    REGISTERED.add(clazz);
  }
}
