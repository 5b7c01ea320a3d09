package anywheresoftware.b4a.keywords;

/** Stand-in for the B4A runtime's Bit (outside code): bitwise operations on ints. */
public class Bit {
    public static int And(int a, int b) {
        return a & b;
    }

    public static int Or(int a, int b) {
        return a | b;
    }

    public static int UnsignedShiftRight(int n, int shift) {
        return n >>> shift;
    }
}
