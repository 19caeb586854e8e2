package gw.api.rating;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Rating timing lifecycle: call start, then end, then log.
 */
public interface ParallelRateLogging extends IGosuClassObject {
  // Sets up the Gosu class path when the interface is initialized
  boolean CLASS_PATH_INITIALIZED = initClassPath();

  static boolean initClassPath() {
    GosuClassPathThing.init();
    return true;
  }

  /**
   * Function to handle the start time of logging. Ideally, this should be called as the start of a rating process.
   */
  public void start();

  /**
   * Function to handle the end time of logging. Ideally, this should be called as the end of a rating process.
   */
  public void end();

  /**
   * Function to log the details of the RateInfo object.
   */
  public void log();

}
