/*
 * Context helpers. getColorStateList resolves a color state list resource through a cache grouped
 * by Resources and theme, guarded by the f_2.c lock, and falls back to framework loading when
 * inflation produces nothing. The nested helper classes forward directly to Context methods for
 * starting activities, getting the code-cache and no-backup directories, loading drawables and
 * starting foreground services.
 */
package core;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.io.File;

import w.f_2;

@SuppressLint(value={"PrivateConstructorForUtilityClass"})
public class ContextCompat {
    public static final Object sLock;

    static {
        sLock = new Object();
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // The cache keeps one SparseArray per Resources and theme pair, indexed by resource id.
        f_2.d_2 cacheKey = new f_2.d_2(resources, theme);
        ColorStateList inflated = null;
        ColorStateList result = null;
        // The cache is read and pruned under this lock. Inflation further down happens outside the
        // lock.
        synchronized (f_2.c) {
            SparseArray<f_2.c_2> entries = f_2.b.get(cacheKey);
            if (entries != null && entries.size() > 0) {
                f_2.c_2 entry = entries.get(id);
                if (entry != null) {
                    // A cached entry is only valid for the configuration and theme it was made for
                    if (entry.b.equals(resources.getConfiguration())
                            && (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())) {
                        result = entry.a;
                    } else {
                        // A stale entry is removed and result stays null, so this same call goes
                        // on to inflate a fresh list below.
                        entries.remove(id);
                    }
                }
            }
        }
        if (result == null) {
            // The TypedValue in f_2.a is reused across calls and is created only when that holder
            // is empty.
            TypedValue value = f_2.a.get();
            if (value == null) {
                value = new TypedValue();
                f_2.a.set(value);
            }
            // Passing true resolves references, so value.type describes the final value rather
            // than a reference to it.
            resources.getValue(id, value, true);
            int type = value.type;
            // Types 28 to 31 are color literals, which have no XML to inflate
            if (type < 28 || type > 31) {
                XmlResourceParser xml = resources.getXml(id);
                try {
                    inflated = w.b_2.a(resources, xml, theme);
                }
                catch (Exception exception) {
                    // The error is logged and swallowed. inflated stays null, and the framework
                    // paths below take over.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", exception);
                }
            }
            if (inflated != null) {
                // Only lists inflated here are cached. Lists returned by the framework branches
                // are not stored.
                f_2.a(cacheKey, id, inflated, theme);
                result = inflated;
            } else if (Build.VERSION.SDK_INT >= 23) {
                result = f_2.b_2.b(resources, id, theme);
            } else {
                result = resources.getColorStateList(id);
            }
        }
        return result;
    }

    // Forwards to Context.startActivities and Context.startActivity, each with an options Bundle.
    public static final class ActivityHelper {
        public static void startActivities(Context context, Intent[] intentArray, Bundle bundle) {
            context.startActivities(intentArray, bundle);
        }

        public static void startActivity(Context context, Intent intent, Bundle bundle) {
            context.startActivity(intent, bundle);
        }
    }

    // Direct forwarders with no version check, so callers must be on an API level where these
    // Context methods exist.
    public static final class ContextHelper {
        public static File getCodeCacheDir(Context context) {
            return context.getCodeCacheDir();
        }

        public static Drawable getDrawable(Context context, int id) {
            return context.getDrawable(id);
        }

        public static File getNoBackupFilesDir(Context context) {
            return context.getNoBackupFilesDir();
        }
    }

    public static final class ForegroundServiceHelper {
        /**
         * Context.startForegroundService exists only from API 26, and this forwarder does not
         * check the level.
         */
        public static ComponentName startForegroundService(Context context, Intent intent) {
            return context.startForegroundService(intent);
        }
    }
}
