// Stand-in for the host platform's LockingLazyVar: only the members this code base calls.
package gw.util.concurrent;

import com.elnovio.pc.domain.archive.Archiver;
import gw.rating.flow.RatingFunctionSource;
import java.util.List;
import java.util.function.Supplier;

public class LockingLazyVar<T> {
  public static LockingLazyVar<List<RatingFunctionSource>> make(Supplier<Object> supplier) {
    return null;
  }

  public void clear() {
  }

  public Archiver get() {
    return null;
  }

  protected Object init() {
    return null;
  }
}
