// Stand-in for the host platform's TypeKeyIDResolver: only the members this code base calls.
package com.elnovio.pl.system.typelist;

public class TypeKeyIDResolver {
  public boolean getTypeKeyID(Object o) {
    return false;
  }
}
