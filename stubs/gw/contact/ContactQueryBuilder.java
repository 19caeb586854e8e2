// Stand-in for the host platform's ContactQueryBuilder: only the members this code base calls.
package gw.contact;

import gw.api.database.Table;
import gw.pl.persistence.core.Bean;

public class ContactQueryBuilder {
  public void restrictQuery(Table<Bean> table) {
  }
}
