package gw.lob;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.search.IEntityQueryBuilder;

import java.util.Date;

import typekey.Jurisdiction;

/**
 * Interface to create a query to look up a {@link entity.TaxLocation}.
 */
public interface ITaxLocationQueryBuilder extends IEntityQueryBuilder {

  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  /**
   * Each setter returns the builder so calls can be chained.
   */
  ITaxLocationQueryBuilder withCode(String code);
  ITaxLocationQueryBuilder withState(Jurisdiction state);
  ITaxLocationQueryBuilder withEffectiveOnDate(Date effectiveOnDate);
}
