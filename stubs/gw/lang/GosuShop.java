// Stand-in for the host platform's GosuShop: only the members this code base calls.
package gw.lang;

import gw.entity.IEntityType;
import gw.lang.parser.ISymbol;
import gw.lang.parser.ISymbolTable;
import gw.lang.parser.ITypeUsesMap;
import java.util.ArrayList;

public class GosuShop {
  public static boolean contains(Object o, IEntityType iEntityType) {
    return false;
  }

  public static ISymbol createSymbol(String name, Object type, Object value) {
    return null;
  }

  public static ISymbolTable createSymbolTable() {
    return null;
  }

  public static ITypeUsesMap createTypeUsesMap(ArrayList<String> arrayList) {
    return null;
  }
}
