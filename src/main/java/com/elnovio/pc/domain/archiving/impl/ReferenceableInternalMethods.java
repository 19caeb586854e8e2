/*
 * Entity interface given internal visibility for code generation. It adds no members beyond the
 * public Referenceable methods it extends.
 */
package com.elnovio.pc.domain.archiving.impl;

import com.elnovio.pc.domain.archiving.ReferenceablePublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface ReferenceableInternalMethods extends ReferenceablePublicMethods {
}
