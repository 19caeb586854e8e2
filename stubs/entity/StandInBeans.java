// Stand-in for the host platform's bean copying: a bean's property values given to another bean.
package entity;

/** Gives platform stand-ins outside this package the property values of a bean. */
public final class StandInBeans {
  private StandInBeans() {
  }

  public static <T> T copyValues(Object bean, T copy) {
    return StandInFieldStore.copy(bean, copy);
  }
}
