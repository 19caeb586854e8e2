package gw.plugin.integration;

/**
 * Converts this application's objects (entities, typekeys and arrays of them) into the matching
 * objects of an integration system's model, by the names its translator gives. It is the converter
 * that the field mappers of gw.plugin.integration.mapping are handed.
 */
public interface ObjectConverter extends gw.api.util.mapping.ObjectConverter {
}
