package androidx.versionedparcelable;

import android.os.Parcelable;

import java.lang.reflect.InvocationTargetException;

import com.dorvavik.reader.app.StringDecoder;

public abstract class a {
    private static final String a = StringDecoder.decode("");

    public void a(byte[] val, int fieldId) {
        c(fieldId);
        a(val);
    }

    public void a(int val, int fieldId) {
        c(fieldId);
        a(val);
    }

    public void a(String val, int fieldId) {
        c(fieldId);
        a(val);
    }

    public void a(Parcelable p, int fieldId) {
        c(fieldId);
        a(p);
    }

    public int b(int defaultValue, int fieldId) {
        if (!b(fieldId)) {
            return defaultValue;
        }
        return d();
    }

    public String b(String defaultValue, int fieldId) {
        if (!b(fieldId)) {
            return defaultValue;
        }
        return e();
    }

    public byte[] b(byte[] defaultValue, int fieldId) {
        if (!b(fieldId)) {
            return defaultValue;
        }
        return f();
    }

    public <T extends Parcelable> T b(T defaultValue, int fieldId) {
        if (!b(fieldId)) {
            return defaultValue;
        }
        return g();
    }

    public void a(VersionedParcelable obj, int fieldId) {
        c(fieldId);
        a(obj);
    }

    // Writes the writer class name followed by the object's fields in a sub parcel.
    protected void a(VersionedParcelable obj) {
        if (obj == null) {
            a((String) null);
            return;
        }
        b(obj);
        a subParcel = c();
        a(obj, subParcel);
        subParcel.b();
    }

    private void b(VersionedParcelable obj) {
        Class writerClass;
        try {
            writerClass = a(obj.getClass());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(obj.getClass().getSimpleName()
                    + StringDecoder.decode(""), e);
        }
        a(writerClass.getName());
    }

    public <T extends VersionedParcelable> T b(T defaultValue, int fieldId) {
        if (!b(fieldId)) {
            return defaultValue;
        }
        return h();
    }

    protected <T extends VersionedParcelable> T h() {
        String className = e();
        if (className == null) {
            return null;
        }
        return a(className, c());
    }

    // Creates the object through a static reader method of the named class.
    protected static <T extends VersionedParcelable> T a(String className, a parcel) {
        try {
            return (T) Class.forName(className, true, a.class.getClassLoader())
                    .getDeclaredMethod(StringDecoder.decode(""), a.class).invoke(null, parcel);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(StringDecoder.decode(""),
                    e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException(StringDecoder.decode(""),
                    e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(StringDecoder.decode(""),
                    e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(StringDecoder.decode(""),
                    e);
        }
    }

    // Writes the object through a static writer method of its writer class.
    protected static <T extends VersionedParcelable> void a(T obj, a parcel) {
        try {
            c(obj).getDeclaredMethod(StringDecoder.decode(""), obj.getClass(), a.class)
                    .invoke(null, obj, parcel);
            return;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(StringDecoder.decode(""),
                    e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException(StringDecoder.decode(""),
                    e);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(StringDecoder.decode(""),
                    e);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(StringDecoder.decode(""),
                    e);
        }
    }

    private static <T extends VersionedParcelable> Class c(T obj) throws ClassNotFoundException {
        return a(obj.getClass());
    }

    private static Class a(Class<? extends VersionedParcelable> cls) throws ClassNotFoundException {
        String name = cls.getPackage().getName();
        return Class.forName(String.format(StringDecoder.decode(""), name,
                cls.getSimpleName()), false, cls.getClassLoader());
    }

    protected abstract void a(int val);

    protected abstract void a(Parcelable p);

    protected abstract void a(String val);

    public void a(boolean allowSerialization, boolean isSerialization) {}

    protected abstract void a(byte[] val);

    public boolean a() {
        return false;
    }

    protected abstract void b();

    protected abstract boolean b(int fieldId);

    protected abstract a c();

    protected abstract void c(int fieldId);

    protected abstract int d();

    protected abstract String e();

    protected abstract byte[] f();

    protected abstract <T extends Parcelable> T g();
}
