// Stand-in for the host platform's ContactSearchCriteriaInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class ContactSearchCriteriaInternal extends com.elnovio.pl.persistence.code.StandInBean {
}
