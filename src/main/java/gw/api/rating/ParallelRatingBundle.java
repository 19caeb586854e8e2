/*
 * Entity bundle whose commit always throws UnsupportedOperationException, so it cannot be
 * persisted.
 */
package gw.api.rating;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

public class ParallelRatingBundle extends EntityBundleImpl {
  @Override
  public void commit() {
    throw new UnsupportedOperationException("Cannot persist the bundle");
  }
}
