// Stand-in for the host platform's DependenciesBase: only the members this code base calls.
package gw.pl.util.internal;

import com.elnovio.pc.domain.reinsurance.RIProgramFinder;

public class DependenciesBase {
  public void clearDependencies() {
  }

  public RIProgramFinder getDependency(Class<? extends Object> clazz) {
    return null;
  }

  public boolean getInitializing() {
    return false;
  }

  public void setDependency(Class<? extends Object> clazz, Object o) {
  }

  public void setInitializing(boolean b) {
  }
}
