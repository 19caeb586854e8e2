// Stand-in for the host platform's CoreMapEnhancement: only the members this code base calls.
package gw.lang.enhancements;

import entity.KeyableBean;
import entity.RateTableDefinition;
import gw.exportimport.CellData;
import gw.exportimport.EntityInfo;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.function.Procedure2;
import gw.lang.reflect.LazyTypeResolver;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CoreMapEnhancement {
  public static void eachKeyAndValue(Map<String, String> map, Procedure2 procedure2) {
  }

  public static void eachValue(Map<RateTableDefinition, HashMap<Object, Object>> map, Procedure1 procedure1) {
  }

  public static int getCount(Map<Object, EntityInfo<KeyableBean>> map) {
    return 0;
  }

  public static Set<String> getKeys(Map map) {
    return null;
  }

  public static Collection<String> getValues(Map map) {
    return null;
  }

  public static Map<String, Object> mapValues(Map<String, CellData> map, Function1 function1) {
    return null;
  }

  public static Map<RateTableDefinition, HashMap<Object, Object>> toAutoMap(Map<RateTableDefinition, HashMap<Object, Object>> map, LazyTypeResolver lazyTypeResolver1, LazyTypeResolver lazyTypeResolver2, Function1 function1) {
    return null;
  }
}
