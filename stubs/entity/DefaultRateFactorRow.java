// Stand-in for the host platform's DefaultRateFactorRow: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.ColumnPropertyInfoCache;
import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import com.elnovio.commons.metadata.types.LinkPropertyInfoCache;
import gw.entity.IColumnPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.type.EntityPropertyInfoReference;
import gw.pl.persistence.type.EntityTypeReference;
public class DefaultRateFactorRow extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<DefaultRateFactorRow> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.DefaultRateFactorRow");
  public static final EntityPropertyInfoReference<ILinkPropertyInfo> RATETABLE_PROP = (EntityPropertyInfoReference) new LinkPropertyInfoCache(TYPE, "RateTable");
  // The physical columns a rate table definition's parameters and factors are mapped to, by data type.
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> STRING1_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "String1", gw.datatype.DataTypes.get("varchar", new java.util.HashMap<>(java.util.Map.of("length", 255))));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> STRING2_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "String2", gw.datatype.DataTypes.get("varchar", new java.util.HashMap<>(java.util.Map.of("length", 255))));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> STRING3_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "String3", gw.datatype.DataTypes.get("varchar", new java.util.HashMap<>(java.util.Map.of("length", 255))));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> INTEGER1_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Integer1", gw.datatype.DataTypes.get("integer", null));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> INTEGER2_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Integer2", gw.datatype.DataTypes.get("integer", null));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> INTEGER3_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Integer3", gw.datatype.DataTypes.get("integer", null));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> DECIMAL1_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Decimal1", gw.datatype.DataTypes.get("decimal", new java.util.HashMap<>(java.util.Map.of("precision", 18, "scale", 4))));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> DECIMAL2_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Decimal2", gw.datatype.DataTypes.get("decimal", new java.util.HashMap<>(java.util.Map.of("precision", 18, "scale", 4))));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> DECIMAL3_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Decimal3", gw.datatype.DataTypes.get("decimal", new java.util.HashMap<>(java.util.Map.of("precision", 18, "scale", 4))));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> DECIMAL4_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Decimal4", gw.datatype.DataTypes.get("decimal", new java.util.HashMap<>(java.util.Map.of("precision", 18, "scale", 4))));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> DECIMAL5_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Decimal5", gw.datatype.DataTypes.get("decimal", new java.util.HashMap<>(java.util.Map.of("precision", 18, "scale", 4))));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> DATE1_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Date1", gw.datatype.DataTypes.get("datetime", null));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> DATE2_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Date2", gw.datatype.DataTypes.get("datetime", null));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> BOOLEAN1_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Boolean1", gw.datatype.DataTypes.get("bit", null));
  public static final EntityPropertyInfoReference<IColumnPropertyInfo> BOOLEAN2_PROP = (EntityPropertyInfoReference) new ColumnPropertyInfoCache(TYPE, "Boolean2", gw.datatype.DataTypes.get("bit", null));
  public Object getFieldValue(String s) {
    return (Object) StandInFieldStore.get(this, s);
  }

  public RateTable getRateTable() {
    return (RateTable) StandInFieldStore.get(this, "RateTable");
  }

  public String getString1() {
    return (String) StandInFieldStore.get(this, "String1");
  }

  public String getString2() {
    return (String) StandInFieldStore.get(this, "String2");
  }

  public String getString3() {
    return (String) StandInFieldStore.get(this, "String3");
  }

  public Integer getInteger1() {
    return (Integer) StandInFieldStore.get(this, "Integer1");
  }

  public Integer getInteger2() {
    return (Integer) StandInFieldStore.get(this, "Integer2");
  }

  public Integer getInteger3() {
    return (Integer) StandInFieldStore.get(this, "Integer3");
  }

  public java.math.BigDecimal getDecimal1() {
    return (java.math.BigDecimal) StandInFieldStore.get(this, "Decimal1");
  }

  public java.math.BigDecimal getDecimal2() {
    return (java.math.BigDecimal) StandInFieldStore.get(this, "Decimal2");
  }

  public java.math.BigDecimal getDecimal3() {
    return (java.math.BigDecimal) StandInFieldStore.get(this, "Decimal3");
  }

  public java.math.BigDecimal getDecimal4() {
    return (java.math.BigDecimal) StandInFieldStore.get(this, "Decimal4");
  }

  public java.math.BigDecimal getDecimal5() {
    return (java.math.BigDecimal) StandInFieldStore.get(this, "Decimal5");
  }

  public java.util.Date getDate1() {
    return (java.util.Date) StandInFieldStore.get(this, "Date1");
  }

  public java.util.Date getDate2() {
    return (java.util.Date) StandInFieldStore.get(this, "Date2");
  }

  public Boolean getBoolean1() {
    return (Boolean) StandInFieldStore.get(this, "Boolean1");
  }

  public Boolean getBoolean2() {
    return (Boolean) StandInFieldStore.get(this, "Boolean2");
  }
}
