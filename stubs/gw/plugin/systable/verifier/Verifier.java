// Stand-in for the host platform's Verifier: only the members this code base calls.
package gw.plugin.systable.verifier;

import gw.lang.reflect.IType;
import gw.xml.parser2.PLXMLNode;
import java.util.List;
import java.util.Map;

public interface Verifier {
  default IType getIntrinsicType() {
    return null;
  }

  default Map<PLXMLNode, List<String>> verify(PLXMLNode importNode) {
    return null;
  }
}
