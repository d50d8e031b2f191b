package z1;

/**
 * Stand-in for the ads SDK's load error, which no registry serves: "no ad".
 */
public class j_2 {
}
