package gw.rating.flow.domain;

import entity.Coverage;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.matchop.CoverageParam;

/**
 * Supplies, for a given coverage, both the string value and the CoverageParam used in a rate
 * query.
 */
public interface CoverageQueryParameterSource extends IGosuClassObject {
  // Initializing this field loads the Gosu class path along with the interface.
  boolean CLASS_PATH_READY = initClassPath();

  static boolean initClassPath() {
    GosuClassPathThing.init();
    return true;
  }

  public String getQueryParamValue(Coverage cov);
  public CoverageParam getQueryParam(Coverage cov);
}
