package gw.pc.rating.flow.util;

import com.elnovio.commons.metadata.internal.loader2.MetadataLoader;

import java.util.HashSet;
import java.util.Set;

/**
 * Utility class that exposes the names of all typelists (as typekey.*) known to the metadata loader.
 */
public class TypekeyReflectUtil
{

  //get all the typelist names, each prefixed with "typekey."
  public static Set<String> getAllTypelistNames() {
    // Builds a new mutable set on each call. For example, a typelist named State yields
    // "typekey.State".
    HashSet<String> result = new HashSet<String>();
    for (String typelistName : MetadataLoader.getInstance().getTypelistNames()) {
      result.add("typekey." + typelistName);
    }
    return result;
  }
}
