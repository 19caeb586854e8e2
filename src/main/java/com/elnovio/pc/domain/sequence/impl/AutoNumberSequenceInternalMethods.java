/*
 * Internal-visibility extension of the public sequence methods. It adds canNumberBean, the test
 * that number, bulkNumber and the renumber passes use to decide whether a bean's index may still
 * change.
 */
package com.elnovio.pc.domain.sequence.impl;

import com.elnovio.pc.domain.sequence.AutoNumberSequencePublicMethods;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.KeyableBean;

import gw.lang.reflect.IPropertyInfo;

@EntityInterface(InterfaceVisibility.INTERNAL)
public interface AutoNumberSequenceInternalMethods extends AutoNumberSequencePublicMethods
{

  boolean canNumberBean(KeyableBean beanToNumber, IPropertyInfo indexProperty);

}
