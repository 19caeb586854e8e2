/*
 * Orders an array of calc step definitions by each step's sort order and returns the result as a
 * list built by the core array orderBy helper.
 */
package gw.rating;

import entity.CalcStepDefinition;

import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.function.Function1;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;

import java.util.Comparator;
import java.util.List;

public class CalcStepDefinitionArrayEnhancement {
  static private CalcStepDefinition[] ENHANCED$TYPE;

  static {
    GosuClassPathThing.init();
  }

  public static List getOrderedByStepSortOrder( CalcStepDefinition[] receiver) {
    if (receiver == null) {
      throw new NullPointerException();
    }
    // A null comparator leaves the Integer keys in natural ascending order, so steps with sort
    // orders 30, 10 and 20 come back as 10, 20, 30; a null step maps to a null key.
    return CoreArrayEnhancement.orderBy(receiver, new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.CalcStepDefinition", "_default_")), ClassLazyTypeResolver.Integer, new Function1() {
      @Override
      public final Object invoke(Object step) {
      CalcStepDefinition step1 = (CalcStepDefinition)step;
      return step1 == null ? (java.lang.Integer)null : step1.getSortOrder();
    }
    }, (Comparator) null);
  }
}
