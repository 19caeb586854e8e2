// Stand-in for the host platform's PendingUpdateDelegateInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class PendingUpdateDelegateInternal extends com.elnovio.pl.persistence.code.StandInBean {
}
