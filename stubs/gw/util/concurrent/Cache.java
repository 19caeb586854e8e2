// Stand-in for the host platform's Cache: only the members this code base calls.
package gw.util.concurrent;

import com.google.common.base.Optional;
import gw.rating.flow.RatingFunctionSource;
import java.util.List;

public class Cache {
  public static interface MissHandler<T, U> {
    default List<RatingFunctionSource> load(Optional<String> lineCode) {
      return null;
    }
  }
}
