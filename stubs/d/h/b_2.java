// Stand-in, written for this project, for an obfuscated class of the app (d.h.b_2)
// that is only created and never read.
package d.h;

public class b_2 {

    public b_2() {
    }
}
