// Stand-in for the host platform's DataProperty: only the members this code base calls.
package gw.xsd.config.solr_search_config;

/** A DataProperty element of a search configuration file: the name it gives. */
public class DataProperty {
  private final String _name;

  public DataProperty(String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }
}
