// Stand-in for the host platform's NoteTemplateSearchCriteriaImpl: only the members this code base calls.
package com.elnovio.pl.domain.note.impl;

public class NoteTemplateSearchCriteriaImpl {
}
