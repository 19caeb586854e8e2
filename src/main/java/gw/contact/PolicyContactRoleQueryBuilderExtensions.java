/*
 * Declares three hooks that apply restrictions on the kanji company, first and last name columns
 * to a select query. The policy contact role query builder calls each one on every restriction
 * pass, passing its stored restrictor and value even when both are null, so implementations must
 * handle null.
 */
package gw.contact;

public interface PolicyContactRoleQueryBuilderExtensions extends gw.lang.reflect.gs.IGosuClassObject {

  // Initializes the Gosu class path when the interface is loaded.
  static boolean begin() {
    gw.lang.reflect.gs.GosuClassPathThing.init();
    return true;
  }
  /**
   * Interface fields are implicitly static final, so this initializer runs begin() once, when the
   * interface itself is initialized.
   */
  boolean begin = begin();

  public void restrictCompanyNameKanjiInternal( gw.api.database.ISelectQueryBuilder<gw.pl.persistence.core.Bean> selectQueryBuilder ,
      gw.search.StringColumnRestrictor restrictor ,
      java.lang.String param );

  public void restrictFirstNameKanjiInternal( gw.api.database.ISelectQueryBuilder<gw.pl.persistence.core.Bean> selectQueryBuilder ,
      gw.search.StringColumnRestrictor restrictor ,
      java.lang.String param );

  public void restrictLastNameKanjiInternal( gw.api.database.ISelectQueryBuilder<gw.pl.persistence.core.Bean> selectQueryBuilder ,
      gw.search.StringColumnRestrictor restrictor ,
      java.lang.String param );

}
