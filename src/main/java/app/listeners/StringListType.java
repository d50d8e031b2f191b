package app.listeners;

import java.util.List;

/**
 * Empty subclass that fixes the type argument of p4.a_2 to List<String>.
 */
public final class StringListType extends p4.a_2<List<String>> {
}
