/*
 * Chooses one StatusBarImpl strategy in its static initializer and routes every setStatusBarDark
 * call to it. The checks run in order: a FlymeStatusBarImpl property match, then a
 * MiuiStatusBarImpl display-prefix match, then the API level. From M onward the platform
 * light-status-bar flag is used in every case, together with the Flyme strategy on matching
 * builds. On older releases the choice is a reflective vendor strategy, or recolouring the status
 * bar with uiFlag through lollipopImpl or tintImpl.
 */
package unnamed;

import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorvavik.reader.app.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

class StatusBarUtil {

    /**
     * Colour strategies used by the fallback dark-mode implementations; each is assigned only in
     * the static-block branch that uses it and stays null otherwise.
     */
    public static StatusBarApi lollipopImpl;
    public static StatusBarApi tintImpl;
    // ARGB colour given to the status bar when dark mode is requested on releases before M
    public static int uiFlag = -2005568139;
    /**
     * Chosen once per process; every branch of the static block assigns it.
     */
    private static StatusBarImpl fallbackImpl;

    static {
        // The vendor checks run before the API checks; on M and later they only decide whether a
        // vendor call is added alongside the platform flag.
        if (FlymeStatusBarImpl.hasFlymeProperty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The platform flag is applied first, then FlymeStatusBarImpl receives the same
                // arguments.
                fallbackImpl = new MarshmallowStatusBarImpl() {
                    private final StatusBarImpl flymeImpl = new FlymeStatusBarImpl();

                    @Override
                    public void setDarkMode(Window window, boolean dark) {
                        super.setDarkMode(window, dark);
                        flymeImpl.setDarkMode(window, dark);
                    }
                };
            } else {
                fallbackImpl = new FlymeStatusBarImpl();
            }
        } else if (MiuiStatusBarImpl.isMiuiDisplay()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fallbackImpl = new MarshmallowStatusBarImpl();
            } else {
                // Before M, these builds use the reflective window-attribute strategy.
                fallbackImpl = new MiuiStatusBarImpl();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fallbackImpl = new MarshmallowStatusBarImpl();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !isMiuiRom()) {
            // Before M there is no platform flag for light content, so a dark request recolours
            // the status bar with uiFlag and a light request changes nothing. Builds where
            // isMiuiRom finds its key skip this branch.
            fallbackImpl = new StatusBarImpl() {
                @Override
                public void setDarkMode(Window window, boolean dark) {
                    if (dark) {
                        lollipopImpl.setColor(window, uiFlag);
                    }
                }
            };
            // Assigned after the anonymous class is created; this works because setDarkMode can
            // only run once the static block has finished.
            lollipopImpl = new LollipopStatusBarImpl();
        } else {
            // Covers releases before Lollipop and Lollipop builds where isMiuiRom is true: dark
            // requests go to the view-based tint strategy, light requests do nothing.
            fallbackImpl = new StatusBarImpl() {
                @Override
                public void setDarkMode(Window window, boolean dark) {
                    if (dark) {
                        tintImpl.setColor(window, uiFlag);
                    }
                }
            };
            tintImpl = new TintStatusBarImpl();
        }
    }

    /**
     * Delegates to the strategy the static block chose, so callers need no version or vendor
     * checks.
     */
    static void setStatusBarDark(Window window, boolean dark) {
        fallbackImpl.setDarkMode(window, dark);
    }

    // Looks for a marker key in a properties file under the system root directory
    public static boolean isMiuiRom() {
        File file = new File(Environment.getRootDirectory(), StringDecoder.decode(""));
        if (file.exists()) {
            Properties properties = new Properties();
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(file);
                // A read failure is printed rather than thrown, and the key check below still runs
                // on whatever was loaded.
                properties.load(fileInputStream);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed whether or not loading failed; a close failure is only
                // printed.
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return properties.containsKey(StringDecoder.decode(""));
        }
        // If the file is missing, the result is false and nothing is read.
        return false;
    }

    /**
     * Toggles SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view and keeps every other visibility
     * flag; the light flag makes the status bar draw dark icons, which is what dark=true asks for.
     */
    private static class MarshmallowStatusBarImpl implements StatusBarImpl {

        @Override
        public void setDarkMode(Window window, boolean dark) {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            if (dark) {
                // OR sets the bit and AND with its complement clears it; for example, flags 0x400
                // with the light bit 0x2000 become 0x2400 and then 0x400 again.
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                systemUiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    /**
     * Single-method strategy chosen by StatusBarUtil's static block; it receives the window and
     * whether dark status bar content is wanted.
     */
    interface StatusBarImpl {
        void setDarkMode(Window window, boolean dark);
    }

    private static class MiuiStatusBarImpl implements StatusBarImpl {
        /**
         * Matches builds whose Build.DISPLAY string starts with a fixed prefix.
         */
        static boolean isMiuiDisplay() {
            return Build.DISPLAY.startsWith(StringDecoder.decode(""));
        }

        /**
         * Reflection reads a bit from a static field of WindowManager.LayoutParams, then sets or
         * clears that bit in an int field of the window's attribute object. Example: a bit of 4
         * with flags 1 gives 5 when dark and 1 when light.
         */
        @Override
        public void setDarkMode(Window window, boolean dark) {
            WindowManager.LayoutParams attrs = window.getAttributes();
            try {
                Class windowClass = WindowManager.LayoutParams.class;
                Field darkFlag = windowClass.getDeclaredField(StringDecoder.decode(""));
                Field meizuFlags = windowClass.getDeclaredField(StringDecoder.decode(""));
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int flags = meizuFlags.getInt(attrs);
                int value;
                if (dark) {
                    value = flags | bit;
                } else {
                    value = ~bit & flags;
                }
                // The field is written only when the value changes, but setAttributes runs either
                // way so the window applies its attributes again.
                if (flags != value) {
                    meizuFlags.setInt(attrs, value);
                }
                window.setAttributes(attrs);
                darkFlag.setAccessible(false);
                meizuFlags.setAccessible(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static class FlymeStatusBarImpl implements StatusBarImpl {
        private static final String KEY_PRIMARY = StringDecoder.decode("");

        private static final String KEY_SECONDARY = StringDecoder.decode("");

        private static final String KEY_TERTIARY = StringDecoder.decode("");

        /**
         * Reads a properties file under the system root directory and returns true if any of the
         * three keys has a value; a missing or unreadable file yields false, and a failure while
         * closing is ignored.
         */
        static boolean hasFlymeProperty() {
            boolean result = false;
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode("")));
                Properties properties = new Properties();
                properties.load(fileInputStream);
                if (properties.getProperty(KEY_PRIMARY) != null || properties.getProperty(KEY_SECONDARY) != null || properties.getProperty(KEY_TERTIARY) != null) {
                    result = true;
                }
            } catch (IOException e) {
                result = false;
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                } catch (IOException e) {
                }
            }
            return result;
        }

        /**
         * Looks up a class by name, reads an int from one of its public fields, and calls a
         * two-int method on the window's runtime class. That value is always the second argument,
         * and the first argument is the value when dark and 0 otherwise.
         */
        @Override
        public void setDarkMode(Window window, boolean dark) {
            Class<? extends Window> aClass = window.getClass();
            try {
                Class cls = Class.forName(StringDecoder.decode(""));
                int value = cls.getField(StringDecoder.decode("")).getInt(cls);
                Method method = aClass.getMethod(StringDecoder.decode(""), int.class, int.class);
                method.invoke(window, dark ? value : 0, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
