package gw.api.database;

import com.elnovio.pl.system.database.query2.impl.RelopUtil;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;

import gw.api.web.filter.QueryOnlyFilter;
import gw.entity.IEntityType;
import gw.lang.PublishInGosu;

/**
 * Restricts query based on predefined restrictions. Implementations of QueryRestrictor will unconditionally apply
 * the defined behavior to the provided query.
 * This object is stateless.
 */

@PublishInGosu
public abstract class QueryRestrictor {

   /**
    * Unconditionally apply restrictions to the provided query
    *
    * @param iQuery the query
    * @return the same query with restrictions applied
    */
   public final IQuery restrictOn(IQuery iQuery) {
      // A grouping query gets its restrictions on both raw sides, and the grouping query itself is
      // returned rather than the results of the recursive calls.
      if (iQuery instanceof GroupingQuery) { // Apply the restrictions to both sides of a grouping query
        com.elnovio.pl.system.database.impl.GroupingQuery groupingQuery = (com.elnovio.pl.system.database.impl.GroupingQuery) (Object) iQuery.getRawQuery();
        restrictOn(Query.fromRawQuery(groupingQuery.getLhs()));
        restrictOn(Query.fromRawQuery(groupingQuery.getRhs()));
      } else {
        // Any query that isn't a grouping query must also be an IQueryBuilder, or this cast fails.
        iQuery = applyRestrictions((IQueryBuilder) iQuery);
      }
      return iQuery;
    }

    public final IQuery buildQuery(IEntityType type) {
      return restrictOn(Queries.createQuery(type));
    }

    protected abstract IQuery applyRestrictions(IQueryBuilder iQuery);

    /**
     * The receiver's restrictions run first, then rhs.
     */
    public final QueryRestrictor with(QueryRestrictor rhs) {
      return new ComposedQueryRestrictor(this, rhs);
    }

    public final QueryBasedQueryFilter asFilter() {
      // Lets a restrictor be used wherever a query filter is expected.
      return new QueryOnlyFilter() {
        @Override
        public IQuery filterNewQuery(IQuery iQuery) {
          return QueryRestrictor.this.restrictOn(iQuery);
        }
      };
    }

    protected static com.elnovio.commons.util.Relop toDBRelop(Relop relop) {
      return RelopUtil.toDBRelop(relop);
    }

    private static class ComposedQueryRestrictor extends QueryRestrictor {
      private final QueryRestrictor _lhs;
      private final QueryRestrictor _rhs;

      public ComposedQueryRestrictor(final QueryRestrictor lhs, final QueryRestrictor rhs) {
        this._lhs = lhs;
        this._rhs = rhs;
      }

      @Override
      protected IQuery applyRestrictions(IQueryBuilder iQuery) {
        // Each side goes through restrictOn, so grouping queries are split again at each step.
        return _rhs.restrictOn(_lhs.restrictOn((IQuery) iQuery));
      }
    }
}
