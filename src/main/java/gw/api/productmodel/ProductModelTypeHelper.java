package gw.api.productmodel;

import gw.api.util.TypeUtil;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

/**
 * Helpers for mapping product model types and instances to the interface types that extend
 * gw.api.productmodel.ProductModelClass.
 */
public class ProductModelTypeHelper {

  /**
   * Returns the given type unchanged if it is already in the gw.api.productmodel namespace; otherwise returns
   * the first of its interfaces that is assignable to ProductModelClass, or the type itself if there is none.
   */
  public static IType getEntityType(IType type) {
    IType productModelClassType = TypeSystem.get(ProductModelClass.class);
    // Types already in this namespace are returned without an interface search.
    if (type.getName().startsWith("gw.api.productmodel")) {
      return type;
    }
    IType[] interfaces = type.getInterfaces();
    // Only directly declared interfaces are checked, in declaration order, and the first
    // assignable one wins.
    for (IType iface : interfaces) {
      if (TypeUtil.isNominallyOrStructurallyAssignable(productModelClassType, iface)) {
        type = iface;
        break;
      }
    }
    return type;
  }

  /**
   * Given an instance of a product model class, this method looks through the interfaces directly implemented by
   * its class and returns the first one that extends ProductModelClass. If there is no such interface, the class
   * of the instance itself is returned.
   * <p/>
   * With the class obtained, you can obtain the entity type using the TypeSystem.
   *
   * @param productModelClass the instance of a plugin facet or ProductModel entity to check
   * @return the first implemented interface extending ProductModelClass, or the instance's own class
   */
  public static Class<?> getEntityClass(ProductModelClass productModelClass) {
    // getInterfaces lists only interfaces declared on the runtime class itself. A subclass that
    // declares none gets its own class back, even if its superclass implements one.
    Class<?> thisClass = productModelClass.getClass();
    Class<?>[] interfaces = thisClass.getInterfaces();
    for (Class<?> iface : interfaces) {
      if (ProductModelClass.class.isAssignableFrom(iface)) {
        thisClass = iface;
        break;
      }
    }
    return thisClass;
  }

  /**
   * Wrapper method to obtain the Entity type associated with the Product Model class.
   *
   * @param productModelClass the instance of a plugin facet or ProductModel entity instance
   * @return The IType for the corresponding Entity
   */
  public static IType getEntityType(ProductModelClass productModelClass) {
    // A null argument throws NullPointerException from getClass.
    return TypeSystem.get(getEntityClass(productModelClass));
  }

}
