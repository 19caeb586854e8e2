// Stand-in for the host platform's BundleProvider: only the members this code base calls.
package gw.pl.persistence.core;

public interface BundleProvider {
  /** The bundle the bean was created in or last added to. */
  default Bundle getBundle() {
    return com.elnovio.pl.system.bundle.BeanStore.bundleOf(this);
  }
}
