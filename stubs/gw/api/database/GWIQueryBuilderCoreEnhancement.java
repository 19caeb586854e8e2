// Stand-in for the host platform's GWIQueryBuilderCoreEnhancement: only the members this code base calls.
package gw.api.database;

public class GWIQueryBuilderCoreEnhancement {
  public static <U> Table<U> join(IQueryBuilder<?> builder, Object link) {
    return builder.join(link);
  }
}
