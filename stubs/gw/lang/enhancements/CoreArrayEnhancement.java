// Stand-in for the host platform's CoreArrayEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import entity.CalcStepDefinitionArgument;
import entity.EffDated;
import entity.EffDatedBase;
import entity.RateBookExportResult;
import entity.RateTable;
import entity.RateTableColumn;
import gw.api.database.IQueryBeanResult;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.function.Procedure2;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.pl.persistence.core.Key;
import gw.rating.flow.CalcStepDefinitionOperandEnhancement;
import gw.rating.rtm.RateBookCoreEnhancement;
import gw.rating.rtm.matchop.MultipleParam;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CoreArrayEnhancement {
  public static boolean allMatch(Comparable[] comparables, MultipleParam.NullElementPredicate nullElementPredicate) {
    return false;
  }

  public static EffDated[] cast(EffDated[] effDateds, LazyTypeResolver lazyTypeResolver1, LazyTypeResolver lazyTypeResolver2, IType iType) {
    return null;
  }

  public static RateTableColumn[] concat(RateTableColumn[] rateTableColumns1, LazyTypeResolver lazyTypeResolver, RateTableColumn[] rateTableColumns2) {
    return null;
  }

  public static boolean contains(Object[] os, Object o) {
    return false;
  }

  public static Comparable<Object>[] copy(Comparable<Object>[] comparables, LazyTypeResolver lazyTypeResolver) {
    return null;
  }

  public static void each(Object[] os, Procedure1 procedure1) {
  }

  public static void eachWithIndex(Object[] os, Procedure2 procedure2) {
  }

  public static Object fastList(Comparable<Object>[] comparables) {
    return null;
  }

  public static Object first(Object[] os, LazyTypeResolver lazyTypeResolver) {
    return null;
  }

  public static Object firstWhere(Object[] os, Function1 function1) {
    return null;
  }

  public static int getCount(Object[] os) {
    return 0;
  }

  public static Boolean hasMatch(RateBookExportResult[] rateBookExportResults, LazyTypeResolver lazyTypeResolver, RateBookCoreEnhancement.ExportTypeMatcher exportTypeMatcher) {
    return null;
  }

  public static Set intersect(String[] ss1, LazyTypeResolver lazyTypeResolver, String[] ss2) {
    return null;
  }

  public static boolean isHasElements(String[] ss) {
    return false;
  }

  public static boolean isIsEmpty(Object[] os) {
    return false;
  }

  public static String join(Comparable<? extends Object>[] comparables, String s) {
    return null;
  }

  public static EffDatedBase[] map(Object[] os, Object o1, Object o2, Function1 function1) {
    return null;
  }

  public static List orderBy(Object[] os, LazyTypeResolver lazyTypeResolver1, LazyTypeResolver lazyTypeResolver2, Function1 function1, Comparator comparator) {
    return null;
  }

  public static Map partitionUniquely(CalcStepDefinitionArgument[] calcStepDefinitionArguments, CalcStepDefinitionOperandEnhancement.TypeKeyArgumentKey typeKeyArgumentKey) {
    return null;
  }

  public static Object single(Object[] os) {
    return null;
  }

  public static Object singleWhere(Object[] os, Function1 function1) {
    return null;
  }

  public static CalcStepDefinitionArgument[] sortBy(CalcStepDefinitionArgument[] calcStepDefinitionArguments, CalcStepDefinitionOperandEnhancement.ArgumentSortOrder argumentSortOrder, Comparator comparator) {
    return null;
  }

  public static Set subtract(String[] ss1, LazyTypeResolver lazyTypeResolver, String[] ss2) {
    return null;
  }

  public static List toList(Object[] os) {
    return null;
  }

  public static Set toSet(Object[] os, LazyTypeResolver lazyTypeResolver) {
    return null;
  }

  public static IQueryBeanResult union(Key[] keys1, LazyTypeResolver lazyTypeResolver, Key[] keys2) {
    return null;
  }

  public static RateTable[] where(RateTable[] rateTables, LazyTypeResolver lazyTypeResolver, Function1 function1) {
    return null;
  }
}
