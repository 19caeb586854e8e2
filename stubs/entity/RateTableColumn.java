// Stand-in for the host platform's RateTableColumn: only the members this code base calls.
package entity;

import com.elnovio.commons.metadata.types.EntityIntrinsicTypeReference;
import gw.pl.persistence.type.EntityTypeReference;
import gw.pl.persistence.core.Key;
import typekey.RateTableColumnDisplay;
import typekey.RateTableDataType;

/**
 * RateTableColumn keeps each column attribute as a named StandInFieldStore value. Boxed getters
 * such as getColumnScale and isMultiSelect give null for a value never set, while setColumnScale
 * stores an int.
 */
public class RateTableColumn extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public static final EntityTypeReference<RateTableColumn> TYPE = (EntityTypeReference) new EntityIntrinsicTypeReference("entity.RateTableColumn");
  public String getColumnLabel() {
    return (String) StandInFieldStore.get(this, "ColumnLabel");
  }

  public String getColumnName() {
    return (String) StandInFieldStore.get(this, "ColumnName");
  }

  public Integer getColumnScale() {
    return (Integer) StandInFieldStore.get(this, "ColumnScale");
  }

  public RateTableDataType getColumnType() {
    return (RateTableDataType) StandInFieldStore.get(this, "ColumnType");
  }

  public RateTableDefinition getDefinitionForFactor() {
    return (RateTableDefinition) StandInFieldStore.get(this, "DefinitionForFactor");
  }

  public RateTableDefinition getDefinitionForParam() {
    return (RateTableDefinition) StandInFieldStore.get(this, "DefinitionForParam");
  }

  public RateTableColumn getDependsOn() {
    return (RateTableColumn) StandInFieldStore.get(this, "DependsOn");
  }

  public RateTableColumnDisplay getDisplayType() {
    return (RateTableColumnDisplay) StandInFieldStore.get(this, "DisplayType");
  }

  public RateTableMatchOp getMatchOp() {
    return (RateTableMatchOp) StandInFieldStore.get(this, "MatchOp");
  }

  public String getPhysicalColumnName() {
    return (String) StandInFieldStore.get(this, "PhysicalColumnName");
  }

  public Integer getSortOrder() {
    return (Integer) StandInFieldStore.get(this, "SortOrder");
  }

  public String getValueProvider() {
    return (String) StandInFieldStore.get(this, "ValueProvider");
  }

  public Boolean isMultiSelect() {
    return (Boolean) StandInFieldStore.get(this, "MultiSelect");
  }

  public void setColumnScale(int i) {
    StandInFieldStore.set(this, "ColumnScale", i);
  }

  public void setDefinitionForFactor(RateTableDefinition rateTableDefinition) {
    StandInFieldStore.set(this, "DefinitionForFactor", rateTableDefinition);
  }

  public void setDefinitionForParam(RateTableDefinition rateTableDefinition) {
    StandInFieldStore.set(this, "DefinitionForParam", rateTableDefinition);
  }

  public void setDependsOn(RateTableColumn rateTableColumn) {
    StandInFieldStore.set(this, "DependsOn", rateTableColumn);
  }

  public void setPhysicalColumnName(String s) {
    StandInFieldStore.set(this, "PhysicalColumnName", s);
  }

  public void setValueProvider(String s) {
    StandInFieldStore.set(this, "ValueProvider", s);
  }
}
