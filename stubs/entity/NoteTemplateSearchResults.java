// Stand-in for the host platform's NoteTemplateSearchResults: only the members this code base calls.
package entity;

public class NoteTemplateSearchResults {
}
