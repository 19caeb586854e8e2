// Stand-in for the host platform's RateTableColumn: only the members this code base calls.
package entity;

import gw.pl.persistence.core.Key;
import typekey.RateTableColumnDisplay;
import typekey.RateTableDataType;

public class RateTableColumn {
  public String getColumnLabel() {
    return null;
  }

  public String getColumnName() {
    return null;
  }

  public Integer getColumnScale() {
    return null;
  }

  public RateTableDataType getColumnType() {
    return null;
  }

  public RateTableDefinition getDefinitionForFactor() {
    return null;
  }

  public RateTableDefinition getDefinitionForParam() {
    return null;
  }

  public RateTableColumn getDependsOn() {
    return null;
  }

  public String getDisplayName() {
    return null;
  }

  public RateTableColumnDisplay getDisplayType() {
    return null;
  }

  public Key getID() {
    return null;
  }

  public RateTableMatchOp getMatchOp() {
    return null;
  }

  public String getPhysicalColumnName() {
    return null;
  }

  public String getPublicID() {
    return null;
  }

  public int getSortOrder() {
    return 0;
  }

  public String getValueProvider() {
    return null;
  }

  public Boolean isMultiSelect() {
    return null;
  }

  public void setColumnScale(int i) {
  }

  public void setDefinitionForFactor(RateTableDefinition rateTableDefinition) {
  }

  public void setDefinitionForParam(RateTableDefinition rateTableDefinition) {
  }

  public void setDependsOn(RateTableColumn rateTableColumn) {
  }

  public void setPhysicalColumnName(String s) {
  }

  public void setValueProvider(String s) {
  }
}
