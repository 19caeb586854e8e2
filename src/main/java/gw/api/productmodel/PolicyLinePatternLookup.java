/*
 * Static lookups for policy line patterns through the product model from PCDependencies: by public
 * ID, by code identifier, or all of them.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.PolicyLinePatternInternal;
import com.elnovio.pc.system.dependency.PCDependencies;

import java.util.ArrayList;
import java.util.List;

public class PolicyLinePatternLookup
{
  public static PolicyLinePattern getByPublicID(String publicID) {
    return PCDependencies.getProductModel().getPattern(publicID, PolicyLinePatternInternal.class);
  }

  public static PolicyLinePattern getByCodeIdentifier(String codeIdentifier) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, PolicyLinePatternInternal.class);
  }

  public static List<? extends PolicyLinePattern> getAll() {
    // Copies the instances into a new ArrayList, so callers may change the returned list without
    // affecting the product model's own collection.
    return new ArrayList<>( PCDependencies.getProductModel().getAllInstances(PolicyLinePattern.class) );
  }
}
