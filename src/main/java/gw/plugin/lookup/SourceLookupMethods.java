package gw.plugin.lookup;

import gw.lang.PublishInGosu;

import java.util.List;

/**
 * Lists lookup sources by name and describes the columns of one of them.
 */
@PublishInGosu
public interface SourceLookupMethods {

  /**
   * Returns the names of the available lookups.
   */
  public List<String> getAvailableLookupSourceNames();

  /**
   * Gets details about the columns available in the lookup source in question.
   */
  public List<LookupSourceColumnDTO> getLookupSourceColumns(LookupSourceDefinitionDTO dto);
}
