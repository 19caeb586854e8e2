// Stand-in for the host platform's EffDateCheckVerifierBase: only the members this code base calls.
package gw.systables.verifier;

import gw.lang.reflect.IType;
import gw.xml.parser2.PLXMLNode;
import java.util.List;
import java.util.Map;

public class EffDateCheckVerifierBase {
  public IType getIntrinsicType() {
    return null;
  }

  public Map<PLXMLNode, List<String>> verify(PLXMLNode importNode) {
    return null;
  }
}
