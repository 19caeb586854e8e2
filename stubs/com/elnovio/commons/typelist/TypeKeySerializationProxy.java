// Stand-in for the host platform's TypeKeySerializationProxy: only the members this code base calls.
package com.elnovio.commons.typelist;

import gw.entity.TypeKey;

public class TypeKeySerializationProxy {
  public TypeKeySerializationProxy(TypeKey typeKey) {
  }
}
