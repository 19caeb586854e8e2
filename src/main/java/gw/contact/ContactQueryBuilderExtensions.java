/*
 * Declares four restriction hooks, each adding a condition for one name field to a select query,
 * given a string column restrictor and the search text.
 */
package gw.contact;

import gw.api.database.ISelectQueryBuilder;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;
import gw.search.StringColumnRestrictor;

public interface ContactQueryBuilderExtensions extends IGosuClassObject {
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  void restrictFirstNameKanjiInternal(ISelectQueryBuilder<Bean> query, StringColumnRestrictor restrictor, String firstNameKanjiSearchCriteria);

  void restrictLastNameKanjiInternal(ISelectQueryBuilder<Bean> query, StringColumnRestrictor restrictor, String lastNameKanjiSearchCriteria);

  void restrictNameKanjiInternal(ISelectQueryBuilder<Bean> query, StringColumnRestrictor restrictor, String nameKanjiSearchCriteria);

  void restrictParticleInternal(ISelectQueryBuilder<Bean> query, StringColumnRestrictor restrictor, String particleSearchCriteria);

  /**
   * Initialising this field calls begin$(), so the Gosu class path is set up when the interface is
   * initialised.
   */
  static boolean begin$ = begin$();
}
