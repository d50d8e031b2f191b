package z1;

/**
 * Stand-in for the ads SDK's ad request and its builder a_2, which no registry serves.
 */
public class e {

    public e(a_2 builder) {
    }

    public static class a_2 {
    }
}
