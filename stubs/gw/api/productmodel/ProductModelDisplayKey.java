// Stand-in for the host platform's ProductModelDisplayKey: only the members this code base calls.
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;

public class ProductModelDisplayKey<T> {
  public Object asDisplayKey() {
    return null;
  }

  public String get(ProductModelObjectBase productModelObjectBase) {
    return null;
  }

  public String getPath(Object o) {
    return null;
  }
}
