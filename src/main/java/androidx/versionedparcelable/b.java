package androidx.versionedparcelable;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseIntArray;

import com.dorvavik.reader.app.StringDecoder;

class b extends a {
    private static final String a = StringDecoder.decode("");
    private final SparseIntArray b = new SparseIntArray();
    private int g = -1;
    private int h = 0;
    private final Parcel c_3;
    private final int d;
    private final int e;
    private final String f;

    b(Parcel parcel, int start, int end, String prefix) {
        this.c_3 = parcel;
        this.d = start;
        this.e = end;
        h = this.d;
        this.f = prefix;
    }

    b(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "");
    }

    // Walks the field headers (size, id) until the requested id is found.
    private int d(int fieldId) {
        int readId;
        do {
            int position = this.h;
            if (position >= e) {
                return -1;
            }
            c_3.setDataPosition(position);
            int size = c_3.readInt();
            readId = c_3.readInt();
            this.h += size;
        } while (readId != fieldId);
        return c_3.dataPosition();
    }

    @Override
    public boolean b(int fieldId) {
        int position = d(fieldId);
        if (position == -1) {
            return false;
        }
        c_3.setDataPosition(position);
        return true;
    }

    @Override
    public void c(int fieldId) {
        b();
        this.g = fieldId;
        b.put(fieldId, c_3.dataPosition());
        a(0);
        a(fieldId);
    }

    // Back-patches the size of the field that was opened last.
    @Override
    public void b() {
        int field = this.g;
        if (field >= 0) {
            int start = b.get(field);
            int dataPosition = c_3.dataPosition();
            c_3.setDataPosition(start);
            c_3.writeInt(dataPosition - start);
            c_3.setDataPosition(dataPosition);
        }
    }

    @Override
    protected a c() {
        Parcel parcel;
        int readPos;
        return new b(parcel = this.c_3, parcel.dataPosition(), (readPos = this.h) == d ? e : readPos, f + "  ");
    }

    @Override
    public void a(byte[] val) {
        if (val != null) {
            c_3.writeInt(val.length);
            c_3.writeByteArray(val);
        } else {
            c_3.writeInt(-1);
        }
    }

    @Override
    public void a(int val) {
        c_3.writeInt(val);
    }

    @Override
    public void a(String val) {
        c_3.writeString(val);
    }

    @Override
    public void a(Parcelable p) {
        c_3.writeParcelable(p, 0);
    }

    @Override
    public int d() {
        return c_3.readInt();
    }

    @Override
    public String e() {
        return c_3.readString();
    }

    @Override
    public byte[] f() {
        int length = c_3.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        c_3.readByteArray(bytes);
        return bytes;
    }

    @Override
    public <T extends Parcelable> T g() {
        return c_3.readParcelable(getClass().getClassLoader());
    }
}
