// Stand-in for the host platform's AccountContactRoleQueryBuilder: only the members this code base calls.
package gw.contact;

import gw.api.database.Table;

public class AccountContactRoleQueryBuilder {
  public void restrictQuery(Table table) {
  }
}
