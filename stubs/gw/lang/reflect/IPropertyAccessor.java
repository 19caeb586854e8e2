// Stand-in for the host platform's IPropertyAccessor: only the members this code base calls.
package gw.lang.reflect;


public interface IPropertyAccessor {
  default Object getValue(Object ctx) {
    return null;
  }

  default void setValue(Object ctx, Object value) {
  }
}
