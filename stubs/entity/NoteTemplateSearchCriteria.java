// Stand-in for the host platform's NoteTemplateSearchCriteria: only the members this code base calls.
package entity;

public class NoteTemplateSearchCriteria {
}
