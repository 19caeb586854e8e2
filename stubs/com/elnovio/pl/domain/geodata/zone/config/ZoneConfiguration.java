// Stand-in for the host platform's ZoneConfiguration: only the members this code base calls.
package com.elnovio.pl.domain.geodata.zone.config;

public class ZoneConfiguration {
}
