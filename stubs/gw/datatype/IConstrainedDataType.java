// Stand-in for the host platform's IConstrainedDataType: the length and scale limits of a data type.
package gw.datatype;

import gw.lang.reflect.IPropertyInfo;

public class IConstrainedDataType {
  private final Integer _length;
  private final Integer _precision;
  private final Integer _scale;

  public IConstrainedDataType(Integer length, Integer precision, Integer scale) {
    _length = length;
    _precision = precision;
    _scale = scale;
  }

  public Integer getLength(Object owner, Object propertyInfo) {
    return _length;
  }

  public Integer getPrecision(Object o1, Object o2) {
    return _precision;
  }

  public Integer getScale(Object o1, Object o2) {
    return _scale;
  }

  /** Checks a value against the length limit; throws DataTypeException when it is too long. */
  public void validateValue(Object owner, IPropertyInfo propertyInfo, Object value) throws DataTypeException {
    if (_length != null && value instanceof String && ((String) value).length() > _length) {
      throw new DataTypeException(propertyInfo.getName() + ": value longer than " + _length);
    }
  }
}
