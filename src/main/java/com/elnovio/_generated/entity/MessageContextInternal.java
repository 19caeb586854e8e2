/*
 * Combines the versionable internal contract with three messaging method interfaces into one type,
 * declaring no members of its own.
 */
package com.elnovio._generated.entity;

import com.elnovio.pc.domain.messaging.impl.MessageContextCoreExtMethods;
import com.elnovio.pl.domain.messaging.MessageContextPublicMethods;
import com.elnovio.pl.domain.messaging.impl.MessageContextInternalMethods;

public interface MessageContextInternal extends VersionableInternal, MessageContextCoreExtMethods, MessageContextPublicMethods, MessageContextInternalMethods {

}
