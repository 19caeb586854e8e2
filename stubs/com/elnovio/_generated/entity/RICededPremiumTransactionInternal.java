// Stand-in for the host platform's RICededPremiumTransactionInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class RICededPremiumTransactionInternal extends com.elnovio.pl.persistence.code.StandInBean {
}
