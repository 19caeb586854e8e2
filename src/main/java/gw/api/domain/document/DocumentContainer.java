/*
 * Public entity interface that extends LinkedObjectContainer and adds no members of its own.
 */
package gw.api.domain.document;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.api.domain.linkedobject.LinkedObjectContainer;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface DocumentContainer extends LinkedObjectContainer {
}
