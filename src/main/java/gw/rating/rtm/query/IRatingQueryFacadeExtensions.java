/*
 * Declares rate book lookup: matchers derives matchers from a filter, matchRateBook returns the
 * books matching a filter and matchers, latestActiveBook picks one book from a list, and
 * matchLatestActiveRateBook takes matchRateBook's inputs but returns a single book.
 */
package gw.rating.rtm.query;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IRatingQueryFacadeExtensions extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  java.util.List<entity.RateBook> matchRateBook( IRateBookQueryFilter filter, java.util.List<IRateBookMatcher> matchers) ;
  java.util.List<IRateBookMatcher> matchers( IRateBookQueryFilter filter) ;
  entity.RateBook latestActiveBook( java.util.List<entity.RateBook> rateBooks) ;
  entity.RateBook matchLatestActiveRateBook( IRateBookQueryFilter filter, java.util.List<IRateBookMatcher> matchers) ;
}
