// Stand-in for the host platform's AddressQueryBuilderExtensions: only the members this code base calls.
package gw.contact;

import gw.api.database.ISelectQueryBuilder;
import gw.pl.persistence.core.Bean;
import gw.search.StringColumnRestrictor;

public class AddressQueryBuilderExtensions {
  public void restrictAddressLine1KanjiInternal(ISelectQueryBuilder<Bean> iSelectQueryBuilder, StringColumnRestrictor stringColumnRestrictor, String s) {
  }

  public void restrictAddressLine2KanjiInternal(ISelectQueryBuilder<Bean> iSelectQueryBuilder, StringColumnRestrictor stringColumnRestrictor, String s) {
  }

  public void restrictCityKanjiInternal(ISelectQueryBuilder<Bean> iSelectQueryBuilder, StringColumnRestrictor stringColumnRestrictor, String s) {
  }
}
