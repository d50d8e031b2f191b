package app.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Empty subclass that fixes the type argument of TypeToken to List<String>.
 */
public final class StringListType extends TypeToken<List<String>> {
}
