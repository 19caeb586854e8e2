package gw.api.web.security;

import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.filters.BeanBasedQueryFilter;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Role;

import org.apache.commons.lang.ObjectUtils;

import typekey.RoleType;

/**
 * This class represents all of the filters that can be applied to Roles.
 *
 */
public class RoleFilters {

  /**
   * Only the shared static filter instances are used, so instances of this holder are never
   * created.
   */
  private RoleFilters() {
  }

  public final static QueryBasedQueryFilter ALL_FILTER = new All();

  public final static QueryBasedQueryFilter PRODUCERCODE_FILTER = new RoleTypeProducerCodeFilter();

  public final static QueryBasedQueryFilter USER_FILTER = new RoleTypeUserFilter();


  /**
   * This class represents a set of filters applied to Roles.
   */
  public final static class TypeFilterSet {

    /**
     * Gets the filter options that are available for filtering roles.
     *
     * @return The available filter options.
     */
    public BeanBasedQueryFilter[] getFilterOptions() {
      // A new array is built on each call, so callers can change it without touching the shared
      // list. All comes first, then producer code, then user.
      return new BeanBasedQueryFilter[]{
          RoleFilters.ALL_FILTER,
          RoleFilters.PRODUCERCODE_FILTER,
          RoleFilters.USER_FILTER
      };
    }
  }

  /**
   * The current filter choices for roles of all types.
   */
  public final static TypeFilterSet TYPE_FILTER_SET = new TypeFilterSet();


  /**
   * This filter represents an empty filter.
   */
  private static class All implements QueryBasedQueryFilter {

    /**
     * All accepts every object, including null, and leaves queries unchanged.
     */
    public boolean applyFilter(Object bean) {
      return true;
    }

    public Query filterQuery(Query query) {
      return query;
    }

    @Override
    public String toString() {
      return new DisplayKey("Java.Role.Filters.All").localize();
    }
  }

  /**
   * This filter represents roles assigned to users.
   */
  private static class RoleTypeUserFilter extends RoleTypeFilter {

    public RoleTypeUserFilter() {
      super(RoleType.TC_USER);
    }
  }

  /**
   * This filter represents roles assigned to producer codes.
   */
  private static class RoleTypeProducerCodeFilter extends RoleTypeFilter {

    public RoleTypeProducerCodeFilter() {
      super(RoleType.TC_PRODUCERCODE);
    }
  }

  /**
   * Base filter for roles of a given type; roles of the user/producer code type are always included.
   */
  private static abstract class RoleTypeFilter implements QueryBasedQueryFilter {

    //the types of roles to filter by
    private Object[] _types = null;

    /**
     *  {@inheritDoc}
     */
    public boolean applyFilter(Object bean) {
      //if the bean is null then return false
      if (bean == null) {
        return false;
      }
      //if the bean equals any role type to filter on then return true
      for (Object type : _types) {
        // This compares the object itself with the type keys in _types, so only an object equal to
        // one of those keys matches.
        if (ObjectUtils.equals(bean, type)) {
          return true;
        }
      }
      //if we get to here return false
      return false;
    }

    /**
     *  {@inheritDoc}
     */
    public Query filterQuery(Query query) {
       // The first restriction matches roles whose type is in _types. The next line adds a second
       // restriction that also matches roles with no type at all.
       query.getPrimaryTableObject().getRestriction().createOrRestriction().compareValueListWithInClause(Role.ROLETYPE_PROP.get(), _types);
       query.getPrimaryTableObject().getRestriction().createOrRestriction().compareEquals(Role.ROLETYPE_PROP.get(), null, false);
       return query;
    }

    /**
     *  {@inheritDoc}
     */
    @Override
    public String toString() {
      // Index 1 holds the type given to the constructor, because index 0 is always
      // TC_USERPRODUCERCODE. Reordering that array would change this label.
      return ((RoleType) _types[1]).getDisplayName();
    }

    private RoleTypeFilter(RoleType typeToInclude) {
      // TC_USERPRODUCERCODE is always included, so both the user filter and the producer code
      // filter also show roles of the combined type.
      _types = new Object[]{RoleType.TC_USERPRODUCERCODE, typeToInclude};
    }
  }
}
