/*
 * Fluent contract for a territory lookup query. Each with method sets one filter (code,
 * jurisdiction, effective date or policy line pattern code) and returns the builder, so calls can
 * be chained.
 */
package gw.lob;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.search.IEntityQueryBuilder;

import java.util.Date;

import typekey.Jurisdiction;

/**
 * Interface to create a territory lookup query.
 */
public interface ITerritoryLookupQueryBuilder extends IEntityQueryBuilder {

  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  ITerritoryLookupQueryBuilder withCode(String code);
  ITerritoryLookupQueryBuilder withState(Jurisdiction state);
  ITerritoryLookupQueryBuilder withEffectiveOnDate(Date effectiveOnDate);
  ITerritoryLookupQueryBuilder withPolicyLinePatternCode(String policyLinePatternCode);
}
