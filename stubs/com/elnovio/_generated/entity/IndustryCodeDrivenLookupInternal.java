// Stand-in for the host platform's IndustryCodeDrivenLookupInternal: only the members this code base calls.
package com.elnovio._generated.entity;

public class IndustryCodeDrivenLookupInternal extends com.elnovio.pl.persistence.code.StandInBean {
}
