// Stand-in for the host platform's CoreIterableEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import entity.CalcRoutineDefinition;
import entity.EntityFlowMaskData;
import entity.KeyableBean;
import entity.RateTable;
import gw.api.database.IQueryBeanResult;
import gw.api.database.IQueryResult;
import gw.exportimport.ColumnInfo;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.function.Procedure2;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.rating.flow.RateTableArgumentSourceSetEnhancement;
import gw.rating.impact.ImpactTestingDataPoint;
import gw.rating.rtm.RateTableDefinitionEnhancement;
import gw.rating.rtm.RateTableFactory;
import gw.rating.rtm.domain.OrderedPersistenceElement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import typekey.InstalledPolicyLine;

public class CoreIterableEnhancement {
  public static boolean allMatch(Set<String> set, OrderedPersistenceElement.block_1_ block_1_) {
    return false;
  }

  public static Collection concat(List<? extends Object> list1, LazyTypeResolver lazyTypeResolver, List<? extends Object> list2) {
    return null;
  }

  public static int countWhere(List<ColumnInfo> list, Function1 function1) {
    return 0;
  }

  public static Set disjunction(Set<String> set1, LazyTypeResolver lazyTypeResolver, Set<String> set2) {
    return null;
  }

  public static void each(Object o, Procedure1 procedure1) {
  }

  public static void eachWithIndex(Object o, Procedure2 procedure2) {
  }

  public static KeyableBean first(List list, LazyTypeResolver lazyTypeResolver) {
    return null;
  }

  public static Object firstWhere(List list, Function1 function1) {
    return null;
  }

  public static List<ImpactTestingDataPoint> flatMap(List<? extends Object> list, Function1 function1) {
    return null;
  }

  public static int getCount(Collection collection, Object o) {
    return 0;
  }

  public static boolean hasMatch(Collection collection, Function1 function1) {
    return false;
  }

  public static boolean isHasElements(List list, LazyTypeResolver lazyTypeResolver) {
    return false;
  }

  public static String join(Collection collection, String s) {
    return null;
  }

  public static Object last(List<? extends Object> list, Object o) {
    return null;
  }

  public static List map(Collection collection, Function1 function1) {
    return null;
  }

  public static RateTable maxBy(List list, RateTableFactory.LastStatusChangeDate lastStatusChangeDate) {
    return null;
  }

  public static Map<String, InstalledPolicyLine> partitionUniquely(Iterable<InstalledPolicyLine> iterable, Function1 function1) {
    return null;
  }

  public static Set reduce(List list, Set set, RateTableArgumentSourceSetEnhancement.SetUnion setUnion) {
    return null;
  }

  public static void removeWhere(List list, RateTableDefinitionEnhancement.PhysicalColumnInUseMatcher physicalColumnInUseMatcher) {
  }

  public static List reverse(ArrayList arrayList, LazyTypeResolver lazyTypeResolver) {
    return null;
  }

  public static Object single(Object o) {
    return null;
  }

  public static Object singleWhere(Collection<? extends Object> collection, Function1 function1) {
    return null;
  }

  public static Set subtract(Collection collection, Object o1, Object o2) {
    return null;
  }

  public static Collection toCollection(Collection collection, LazyTypeResolver lazyTypeResolver) {
    return null;
  }

  public static List<EntityFlowMaskData> toList(IQueryResult iQueryResult, LazyTypeResolver lazyTypeResolver) {
    return null;
  }

  public static Set<CalcRoutineDefinition> toSet(IQueryBeanResult iQueryBeanResult, LazyTypeResolver lazyTypeResolver) {
    return null;
  }

  public static KeyableBean[] toTypedArray(Collection collection, LazyTypeResolver lazyTypeResolver) {
    return null;
  }

  public static Set<String> union(Collection collection1, LazyTypeResolver lazyTypeResolver, Collection collection2) {
    return null;
  }

  public static List where(Collection collection, Function1 function1) {
    return null;
  }

  public static List whereTypeIs(Collection collection, LazyTypeResolver lazyTypeResolver, Object o, IType iType) {
    return null;
  }
}
