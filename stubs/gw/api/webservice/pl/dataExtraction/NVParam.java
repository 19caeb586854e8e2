// Stand-in for the host platform's NVParam: only the members this code base calls.
package gw.api.webservice.pl.dataExtraction;

/** One name and value that a data-extraction caller passes. */
public class NVParam {
  private String _name;
  private String _value;

  public String getName() {
    return _name;
  }

  public void setName(String name) {
    _name = name;
  }

  public String getValue() {
    return _value;
  }

  public void setValue(String value) {
    _value = value;
  }
}
