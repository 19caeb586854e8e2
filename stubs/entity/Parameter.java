// Stand-in for the host platform's Parameter: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import typekey.ParameterType;

public class Parameter {
  public static EntityPropertyInfoReference PARAMETERNAME_PROP;

  public Parameter(Bundle bundle) {
  }

  public Object getParameterName() {
    return null;
  }

  public String getStringValue() {
    return null;
  }

  public void setParameterName(String s) {
  }

  public void setParameterType(ParameterType parameterType) {
  }

  public void setStringValue(String s) {
  }
}
