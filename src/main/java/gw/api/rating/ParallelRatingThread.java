package gw.api.rating;

import com.elnovio.pl.domain.persistence.core.impl.BundleInternal;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * This interface defines behaviors that must be performed by any Thread that is rating parallel.
 */
public interface ParallelRatingThread<D> extends IGosuClassObject {
  /**
   * Interfaces can't have static blocks. This field initializer runs the Gosu class path setup
   * when the interface is initialized.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  void run();

  void interrupt();

  BundleInternal getBundle();

  String getName();

  Object getChildThreadPolicyLine();

  boolean isAlive();

  boolean isInterrupted();

  /**
   * Does nothing by default, so implementations need not override it.
   */
  default void cleanup() {
    //no-op as possibly implemented by user
  }
}
