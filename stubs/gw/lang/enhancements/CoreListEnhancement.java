// Stand-in for the host platform's CoreListEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import gw.financials.DateRangeSegmenter;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.CalcRoutineParameterCollectionEnhancement;
import java.util.List;
import java.util.Map;

public class CoreListEnhancement {
  public static List cast(List list, LazyTypeResolver lazyTypeResolver1, LazyTypeResolver lazyTypeResolver2, IType iType) {
    return null;
  }

  public static Object copy(List<String> list) {
    return null;
  }

  public static Map partition(List list, LazyTypeResolver lazyTypeResolver1, LazyTypeResolver lazyTypeResolver2, CalcRoutineParameterCollectionEnhancement.block_0_ block_0_) {
    return null;
  }

  public static List<IGosuClassObject> sort(List<IGosuClassObject> list, DateRangeSegmenter.EdgeOrder edgeOrder) {
    return null;
  }
}
