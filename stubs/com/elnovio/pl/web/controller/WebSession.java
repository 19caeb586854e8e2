// Stand-in for the host platform's WebSession: only the members this code base calls.
package com.elnovio.pl.web.controller;

public class WebSession {
}
