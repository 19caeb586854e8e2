package gw.solr.mapper;

/**
 * The search criteria a query is built from, as the query mappers see them.
 */
public interface IDataHolder {
}
