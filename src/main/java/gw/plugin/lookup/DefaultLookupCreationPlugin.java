package gw.plugin.lookup;

import entity.LookupTableDefinition;

import gw.api.database.Query;
import gw.lang.reflect.TypeSystem;

import java.util.ArrayList;
import java.util.List;

/**
 * The lookup creation plugin used when no custom lookup sources are configured: it offers no
 * sources of its own, so a definition is consistent only when it is backed by an entity type that
 * exists.
 */
public class DefaultLookupCreationPlugin implements LookupCreationPlugin {

  @Override
  public List<String> getAvailableLookupSourceNames() {
    return new ArrayList<String>();
  }

  @Override
  public List<LookupSourceColumnDTO> getLookupSourceColumns(LookupSourceDefinitionDTO dto) {
    return new ArrayList<LookupSourceColumnDTO>();
  }

  @Override
  public List<String> validateAllLookups() {
    List<String> errors = new ArrayList<String>();
    Query<LookupTableDefinition> query = Query.make(LookupTableDefinition.TYPE.get());
    for (LookupTableDefinition definition : query.select()) {
      errors.addAll(validateLookup(definition));
    }
    return errors;
  }

  @Override
  public List<String> validateLookup(LookupTableDefinition definition) {
    List<String> errors = new ArrayList<String>();
    String source = definition.getSourceTable();
    if (source == null || source.isEmpty()) {
      errors.add("Lookup table definition " + definition.getTableCode() + " names no source table");
    } else if (Boolean.TRUE.equals(definition.getEntityBackedLookupTable())) {
      if (TypeSystem.getByFullNameIfValid("entity." + source) == null) {
        errors.add("Lookup table definition " + definition.getTableCode() + " is backed by entity " + source + ", which does not exist");
      }
    } else if (!getAvailableLookupSourceNames().contains(source)) {
      errors.add("Lookup table definition " + definition.getTableCode() + " uses lookup source " + source + ", which is not available");
    }
    return errors;
  }
}
