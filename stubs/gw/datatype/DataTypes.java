// Stand-in for the host platform's DataTypes: data types by name, and the data type of a property.
package gw.datatype;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import java.util.HashMap;
import java.util.Map;

public class DataTypes {

  /** The data type of an entity property, or null when the property does not give one. */
  public static IDataType get(Object propertyInfo) {
    if (propertyInfo instanceof com.elnovio.commons.metadata.types.StandInPropertyInfo) {
      return ((com.elnovio.commons.metadata.types.StandInPropertyInfo) propertyInfo).getDataType();
    }
    if (propertyInfo instanceof IEntityPropInfoInternal) {
      Object dataType = ((IEntityPropInfoInternal) propertyInfo).getDataType();
      return dataType instanceof IDataType ? (IDataType) dataType : null;
    }
    return null;
  }

  /** A data type of that name; "length", "precision" and "scale" parameters constrain it. */
  public static IDataType get(final String name, HashMap parameters) {
    final Map<Object, Object> params = parameters != null ? new HashMap<Object, Object>(parameters) : new HashMap<Object, Object>();
    final IConstrainedDataType constraints = new IConstrainedDataType(toInteger(params.get("length")),
        toInteger(params.get("precision")), toInteger(params.get("scale")));
    return new IDataType() {
      public String getName() {
        return name;
      }

      public IConstrainedDataType asConstrainedDataType() {
        return constraints;
      }

      public String toString() {
        return name;
      }
    };
  }

  private static Integer toInteger(Object value) {
    return value == null ? null : Integer.valueOf(String.valueOf(value));
  }
}
