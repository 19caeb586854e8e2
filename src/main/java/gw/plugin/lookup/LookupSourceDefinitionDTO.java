/*
 * Identifies a lookup source by table name and whether an entity backs it.
 */
package gw.plugin.lookup;

import gw.lang.PublishInGosu;

@PublishInGosu
public interface LookupSourceDefinitionDTO {

  public String getSourceTable();

  public boolean getEntityBackedLookupTable();
}
