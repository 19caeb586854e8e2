// Stand-in for the host platform's ResultField: only the members this code base calls.
package gw.xsd.config.solr_search_config;

/** A ResultField element of a search configuration file: the name it gives. */
public class ResultField {
  private final String _name;

  public ResultField() {
    this(null);
  }

  public ResultField(String name) {
    _name = name;
  }

  public String getName() {
    return _name;
  }
}
