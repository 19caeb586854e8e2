// Stand-in for the host platform's Parameter: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import gw.pl.persistence.type.EntityTypeReference;
import gw.entity.IColumnPropertyInfo;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import typekey.ParameterType;

public class Parameter extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<Parameter> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.Parameter");
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> PARAMETERNAME_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "ParameterName", gw.datatype.DataTypes.get("varchar", new java.util.HashMap<>(java.util.Map.of("length", 255))));

  public Parameter(Bundle bundle) {
    bundle.add(this);
  }

  public String getParameterName() {
    return (String) StandInFieldStore.get(this, "ParameterName");
  }

  public String getStringValue() {
    return (String) StandInFieldStore.get(this, "StringValue");
  }

  public void setParameterName(String s) {
    StandInFieldStore.set(this, "ParameterName", s);
  }

  public void setParameterType(ParameterType parameterType) {
    StandInFieldStore.set(this, "ParameterType", parameterType);
  }

  public void setStringValue(String s) {
    StandInFieldStore.set(this, "StringValue", s);
  }
}
