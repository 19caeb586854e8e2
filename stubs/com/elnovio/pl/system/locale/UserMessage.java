// Stand-in for the host platform's UserMessage: only the members this code base calls.
package com.elnovio.pl.system.locale;

public class UserMessage {
}
