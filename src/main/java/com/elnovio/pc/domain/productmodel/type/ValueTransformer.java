package com.elnovio.pc.domain.productmodel.type;

/**
 * Converts a product model property value between the form stored in the XML node and the form a
 * caller sees: {@link #from} on reads, {@link #to} on writes.
 */
public interface ValueTransformer {

  Object from(Object storedValue);

  Object to(Object value);
}
