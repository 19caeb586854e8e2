// Stand-in for the host platform's BundleProvider: only the members this code base calls.
package gw.pl.persistence.core;

public interface BundleProvider {
  default Bundle getBundle() {
    return null;
  }
}
