/*
 * Plain holder of five public int counters, all starting at zero, with no logic of its own.
 */
package defPackage;

public class Counters {
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
}
