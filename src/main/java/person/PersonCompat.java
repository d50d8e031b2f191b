/*
 * Immutable holder for a conversation participant's name, icon, URI, key, bot flag and importance
 * flag. It is built from a mutable Builder whose public fields the constructor copies once.
 * PersonConverter converts to and from android.app.Person. toPerson feeds each field into
 * Person.Builder and converts the icon on the way. fromPerson reads a Person back and rebuilds the
 * icon according to its platform type.
 */
package person;

import android.app.Person;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class PersonCompat
{
    public final CharSequence name;
    public final IconCompat icon;
    public final String uri;
    public final String key;
    public final boolean isBot;
    public final boolean isImportant;

    /**
     * The Builder has plain public fields and no setters. Fill them, then pass the builder to the
     * PersonCompat constructor.
     */
    public static final class Builder
    {
        public CharSequence name;
        public IconCompat icon;
        public String uri;
        public String key;
        public boolean isBot;
        public boolean isImportant;
    }

    public static final class PersonConverter
    {
        public static Person toPerson(PersonCompat person)
        {
            final Person.Builder builder = new Person.Builder()
                    .setName(person.name);
            Icon icon = null;
            if (person.icon != null)
            {
                // A non-null icon below API 23 throws before anything is built. A null icon is
                // passed on as null on any level.
                if (Build.VERSION.SDK_INT < 23)
                {
                    throw new UnsupportedOperationException("This method is only supported on API level 23+");
                }
                icon = IconCompat.a_2.f(person.icon, null);
            }
            // uri, key and both flags are passed through unchanged, including null uri or key.
            return builder.setIcon(icon)
                    .setUri(person.uri)
                    .setKey(person.key)
                    .setBot(person.isBot)
                    .setImportant(person.isImportant)
                    .build();
        }

        public static PersonCompat fromPerson(Person person)
        {
            final Builder builder = new Builder();
            builder.name = person.getName();
            IconCompat iconCompat;
            if (person.getIcon() == null)
            {
                iconCompat = null;
            }
            else
            {
                final Icon icon = person.getIcon();
                // Icon types: 2 = resource, 4 = URI, 6 = adaptive bitmap URI
                int type = IconCompat.a_2.c(icon);
                if (type == 2)
                {
                    iconCompat = IconCompat.b(IconCompat.a_2.b(icon), IconCompat.a_2.a(icon));
                }
                else if (type == 4)
                {
                    Uri iconUri = IconCompat.a_2.d(icon);
                    String uriString = iconUri.toString();
                    // A URI icon keeps only the URI's string form in field b. Types 4 and 6 are
                    // handled the same way except for the type code.
                    iconCompat = new IconCompat(4);
                    iconCompat.b = uriString;
                }
                else if (type == 6)
                {
                    Uri iconUri = IconCompat.a_2.d(icon);
                    String uriString = iconUri.toString();
                    iconCompat = new IconCompat(6);
                    iconCompat.b = uriString;
                }
                else
                {
                    // Any other type stores the platform Icon object itself under type -1 instead
                    // of converting it.
                    iconCompat = new IconCompat(-1);
                    iconCompat.b = icon;
                }
            }
            builder.icon = iconCompat;
            builder.uri = person.getUri();
            builder.key = person.getKey();
            builder.isBot = person.isBot();
            builder.isImportant = person.isImportant();
            // PersonCompat's fields are final, so later changes to this builder do not affect the
            // returned object.
            return new PersonCompat(builder);
        }
    }

    /**
     * Copies every builder field as-is, including nulls.
     */
    public PersonCompat(Builder builder)
    {
        this.name = builder.name;
        this.icon = builder.icon;
        this.uri = builder.uri;
        this.key = builder.key;
        this.isBot = builder.isBot;
        this.isImportant = builder.isImportant;
    }
}
