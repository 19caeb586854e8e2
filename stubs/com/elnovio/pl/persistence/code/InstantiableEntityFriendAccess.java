// Stand-in for the host platform's InstantiableEntityFriendAccess: only the members this code base calls.
package com.elnovio.pl.persistence.code;

public abstract class InstantiableEntityFriendAccess<T, U> extends EntityFriendAccess<T, U> {
}
