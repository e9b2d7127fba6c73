/*
 * Holds one package-visible static switch, false until code in this package sets it.
 */
package unnamed;

public class Flags {

    static boolean enabled;
}
