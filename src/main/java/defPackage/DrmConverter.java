package defPackage;

import android.content.Context;
import android.drm.DrmConvertedStatus;
import android.drm.DrmManagerClient;

import com.dorvavik.reader.app.StringDecoder;

public class DrmConverter {
    private DrmManagerClient drmManagerClient = null;
    private int sessionId = -1;

    private DrmConverter(DrmManagerClient drmManagerClient, int i) {
        this.drmManagerClient = drmManagerClient;
        this.sessionId = i;
    }

    // Returns null when no client or convert session could be opened
    public static DrmConverter create(Context context, String str) {
        DrmManagerClient drmManagerClient = null;
        int i = -1;
        if (context != null) {
            if (!(str == null || str.equals(""))) {
                try {
                    drmManagerClient = new DrmManagerClient(context);
                } catch (IllegalStateException e) {
                } catch (IllegalArgumentException e2) {
                }
                if (drmManagerClient != null) {
                    try {
                        i = drmManagerClient.openConvertSession(str);
                    } catch (IllegalStateException e3) {
                    } catch (IllegalArgumentException e4) {
                    }
                }
            }
        }
        if (drmManagerClient == null || i < 0) {
            if (drmManagerClient != null) {
                drmManagerClient.release();
            }
            return null;
        }
        return new DrmConverter(drmManagerClient, i);
    }

    public byte[] convert(byte[] bArr, int i) {
        if (bArr == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        byte[] bArr2 = null;
        try {
            DrmConvertedStatus convertData;
            if (i != bArr.length) {
                byte[] obj = new byte[i];
                System.arraycopy(bArr, 0, obj, 0, i);
                convertData = this.drmManagerClient.convertData(this.sessionId, obj);
            } else {
                convertData = this.drmManagerClient.convertData(this.sessionId, bArr);
            }
            if (!(convertData == null || convertData.statusCode != 1 || convertData.convertedData == null)) {
                bArr2 = convertData.convertedData;
            }
        } catch (IllegalStateException e) {
        } catch (IllegalArgumentException e2) {
        }
        return bArr2;
    }

    public void close() {
        if (this.drmManagerClient != null) {
            this.drmManagerClient.closeConvertSession(this.sessionId);
            this.drmManagerClient.release();
            this.drmManagerClient = null;
        }
    }
}
