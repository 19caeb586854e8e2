/*
 * Marks entities that can hold notes as linked-object containers, and exposes that interface
 * publicly through the entity interface annotation.
 */
package com.elnovio.pc.domain.note;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.domain.linkedobject.LinkedObjectContainer;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface NoteContainer extends LinkedObjectContainer {}
