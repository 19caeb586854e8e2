// Stand-in for the host platform's NotePermKeys: only the members this code base calls.
package com.elnovio._generated.security;

public class NotePermKeys {
  public static Object VIEW;
}
