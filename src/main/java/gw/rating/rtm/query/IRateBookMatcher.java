/*
 * Declares no members of its own; lists of it are passed to IRatingQueryFacadeExtensions when
 * matching rate books.
 */
package gw.rating.rtm.query;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IRateBookMatcher extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }
}
