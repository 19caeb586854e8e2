// Stand-in for the host platform's EntityFriendAccess: only the members this code base calls.
package com.elnovio.pl.persistence.code;

/**
 * What an entity hands to its friends through its InternalAccess FRIEND_ACCESSOR: the bean's
 * internal interface and the implementation of one of its delegate interfaces.
 */
public abstract class EntityFriendAccess<T, U> {
  public abstract U getInternalInterface(T bean);

  public abstract Object getImplementation(T bean, String interfaceName);
}
