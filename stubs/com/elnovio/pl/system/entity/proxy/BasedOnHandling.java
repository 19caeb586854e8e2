// Stand-in for the host platform's BasedOnHandling: only the members this code base calls.
package com.elnovio.pl.system.entity.proxy;

/**
 * Whether a branch copied into a new container keeps its based-on links or has them reset.
 */
public enum BasedOnHandling {
  Preserve,
  Reset
}
