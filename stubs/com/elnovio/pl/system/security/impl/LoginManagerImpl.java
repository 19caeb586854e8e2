// Stand-in for the host platform's LoginManagerImpl: only the members this code base calls.
package com.elnovio.pl.system.security.impl;

public class LoginManagerImpl {
}
