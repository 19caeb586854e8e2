package gw.systables.verifier;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.systable.verifier.Verifier;
import gw.xml.parser2.PLXMLNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerifierBase implements Verifier, IGosuClassObject {
  
  public static String DELIMITER;

  static {
    GosuClassPathThing.init();
    DELIMITER = ",";
  }

  /**
   * Verify data from the given file node.
   *
   * @param importNode - The root element of the import XML data
   * @return A map of Entity nodes to lists of messages describing validation errors found on those nodes.
   */
  @Override
  public Map<PLXMLNode, List<String>> verify(PLXMLNode importNode) {
    // Returns a new mutable empty map on each call. Subclasses and helpers add errors to it, so it
    // must stay writable.
    return new HashMap<PLXMLNode, List<String>>();
  }
  
  /**
   * The convenience method can be called to easily add errors to the results
   */
  protected void addErrorToResults(String err, PLXMLNode entity, Map<PLXMLNode, List<String>> results) {
    // A null message is ignored and creates no entry for the entity.
    if (err != null)
    {
      // Errors gather per entity node in the order they are added. Only the first error for a node
      // creates its list.
      if (results.containsKey(entity)) {
        results.get(entity).add(err);
      } else {
        List<String> errs = new ArrayList<String>();
        errs.add(err);
        results.put(entity, errs);
      }
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
  
}
