// Stand-in for the host platform's Transformer: only the members this code base calls.
package com.elnovio.commons.util;

public interface Transformer<T, U> {
  U transform(T item);
}
