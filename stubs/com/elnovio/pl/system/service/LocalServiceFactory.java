// Stand-in for the host platform's LocalServiceFactory: only the members this code base calls.
package com.elnovio.pl.system.service;

public class LocalServiceFactory {
}
