// Stand-in for the cotta library's TPath (no registry serves cotta): a path as a list of element names.
package net.sf.cotta;

import java.util.ArrayList;
import java.util.List;

public class TPath {
  private final boolean _absolute;
  private final List<String> _elements;

  private TPath(boolean absolute, List<String> elements) {
    _absolute = absolute;
    _elements = elements;
  }

  /** Parses a path with '/' or '\' separators; empty elements and "." are dropped. */
  public static TPath parse(String path) {
    String normalized = path.replace('\\', '/');
    List<String> elements = new ArrayList<String>();
    for (String element : normalized.split("/")) {
      if (!element.isEmpty() && !element.equals(".")) {
        elements.add(element);
      }
    }
    return new TPath(normalized.startsWith("/"), elements);
  }

  /** The path without its last element. */
  public TPath parent() {
    if (_elements.isEmpty()) {
      throw new IllegalStateException("The root path has no parent");
    }
    return new TPath(_absolute, new ArrayList<String>(_elements.subList(0, _elements.size() - 1)));
  }

  /** The last element, or "" for the root. */
  public String lastElementName() {
    return _elements.isEmpty() ? "" : _elements.get(_elements.size() - 1);
  }

  public String toPathString() {
    return (_absolute ? "/" : "") + String.join("/", _elements);
  }

  @Override
  public String toString() {
    return toPathString();
  }
}
