package gw.contact;

import gw.api.database.ISelectQueryBuilder;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;
import gw.search.StringColumnRestrictor;

/**
 * Hooks that add the Kanji address restrictions to an address search query. The builder calls each
 * method on every query, and the restrictor and value may be null.
 */
public interface AddressQueryBuilderExtensions extends IGosuClassObject {
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  void restrictAddressLine1KanjiInternal(ISelectQueryBuilder<Bean> query, StringColumnRestrictor restrictor, String addressLine1KanjiSearchCriteria);

  void restrictAddressLine2KanjiInternal(ISelectQueryBuilder<Bean> query, StringColumnRestrictor restrictor, String addressLine2KanjiSearchCriteria);

  void restrictCityKanjiInternal(ISelectQueryBuilder<Bean> query, StringColumnRestrictor restrictor, String cityKanjiSearchCriteria);

  /**
   * This field exists only so that begin$() runs GosuClassPathThing.init() when the interface is
   * initialized.
   */
  static boolean begin$ = begin$();
}
