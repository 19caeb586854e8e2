// Stand-in for the host platform's PolicyHoldZoneInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class PolicyHoldZoneInternal extends com.elnovio.pl.persistence.code.StandInBean {
}
