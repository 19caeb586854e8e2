/*
 * Describes one column of a lookup source: its name, Gosu data type, settable label and input
 * flag, and builds a LookupTableColumn under a given parent definition.
 */
package gw.plugin.lookup;

import entity.LookupTableColumn;
import entity.LookupTableDefinition;

import gw.lang.PublishInGosu;
import gw.lang.reflect.IType;

@PublishInGosu
public interface LookupSourceColumnDTO {

  public String getColumnName();

  public IType getDataType();

  public LookupTableColumn createLookupTableColumn(LookupTableDefinition parentDefinition);

  public void setInput(boolean input);

  public boolean getInput();

  public void setColumnLabel(String label);

  public String getColumnLabel();
}
