/*
 * Builds one in-memory display filter per account contact role, labelled with the role's entity
 * display name and matching AccountContact beans that hold that role.
 */
package gw.api.web.contact;

import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.filters.BeanBasedQueryFilter;
import com.elnovio.pl.system.filters.DisplayableQueryFilter;

import entity.AccountContact;

import java.util.ArrayList;
import java.util.List;

import typekey.AccountContactRole;

public class ContactRoleFilterSet {
  /**
   * Generates a BeanBasedQueryFilter for each of the passed AccountContactRole subtypes.
   */
  public BeanBasedQueryFilter[] getFilterOptions(Iterable<AccountContactRole> subtypesToInclude) {
    List<BeanBasedQueryFilter> filters = new ArrayList<BeanBasedQueryFilter>();
    // subtype is final, so each anonymous filter captures its own role.
    for (final AccountContactRole subtype : subtypesToInclude) {
      filters.add(new DisplayableQueryFilter(subtype.getEntityIntrinsicType().getTypeInfo().getDisplayName()) {
        public boolean applyFilter(Object obj) {
          return ((AccountContact) obj).hasRole(subtype);
        }

        public Query filterQuery(Query query) {
          throw new Error("Not Implemented");
        }
      });
    }
    // The output follows the iteration order of subtypesToInclude, and an empty iterable gives an
    // empty array.
    return filters.toArray(new BeanBasedQueryFilter[filters.size()]);
  }
}
