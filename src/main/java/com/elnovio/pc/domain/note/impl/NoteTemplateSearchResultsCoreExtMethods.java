/*
 * Interface tagged with the entity-interface annotation at domain visibility, with no methods of
 * its own.
 */
package com.elnovio.pc.domain.note.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

@EntityInterface(InterfaceVisibility.DOMAIN)
public interface NoteTemplateSearchResultsCoreExtMethods {
}
