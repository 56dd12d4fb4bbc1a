// Stand-in for the 3D library's material (short names kept): nothing is shaded.
package rajawali.e;

public class f {
}
