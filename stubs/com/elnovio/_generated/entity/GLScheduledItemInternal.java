// Stand-in for the host platform's GLScheduledItemInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class GLScheduledItemInternal extends com.elnovio.pl.persistence.code.StandInBean {
}
