// Stand-in for the host platform's UWIssueDelegateInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class UWIssueDelegateInternal extends com.elnovio.pl.persistence.code.StandInBean {
}
