// Stand-in for the host platform's NoteType: only the members this code base calls.
package typekey;

public class NoteType {
}
