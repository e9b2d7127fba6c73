package unnamed;

import com.google.flatbuffers.FlatBufferBuilder;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import com.dorvavik.reader.app.StringDecoder;

import java.util.List;

public class CameraCollector extends BaseUsageTask {
    CameraCollector(Context context, ReportTask task) {
        super(context, task);
    }

    @Override
    protected int getBizType() {
        return 20;
    }

    @Override
    protected String getKeyName() {
        return null;
    }

    @Override
    public AppConfig3.FeatureSwitch getFeatureSwitch() {
        return AppConfig3.FEATURE_CAMERA;
    }

    @Override
    protected AppConfig3.ConfigValue getStartConfig() {
        return null;
    }

    @Override
    protected AppConfig3.ConfigValue getEndConfig() {
        return null;
    }

    @Override
    public int buildPayload(FlatBufferBuilder builder) {
        int cameraCount;
        String frontMaxSize = "";
        String rearMaxSize = "";
        byte hasFlash = -1;
        if (DeviceUtils2.isSdkAtLeast21) {
            final CameraManager cameraManager = (CameraManager) getContext().getSystemService(StringDecoder.decode(""));
            if (cameraManager == null) {
                return 0;
            }
            cameraCount = -1;
            try {
                final String[] cameraIdList = cameraManager.getCameraIdList();
                cameraCount = cameraIdList.length;
                for (final String id : cameraIdList) {
                    final CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);

                    final Integer lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);

                    if (lensFacing != null) {
                        final StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        if (map != null) {
                            final Size[] outputSizes = map.getOutputSizes(SurfaceTexture.class);
                            if (outputSizes != null && outputSizes.length != 0) {
                                final Size size = outputSizes[0];
                                float width = (float) size.getWidth();
                                float height = (float) size.getHeight();
                                String imageSize = width + StringDecoder.decode("") + height;
                                if (lensFacing == 0) {
                                    frontMaxSize = imageSize;
                                } else if (lensFacing == 1) {
                                    rearMaxSize = imageSize;
                                }

                                final Boolean flashInfo = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);

                                hasFlash = (byte) (flashInfo != null ? 1 : 0);
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                ReportLogger.logException(t);
            }
        } else {
            if (!DeviceUtils2.isPermissionGranted(getContext(), StringDecoder.decode(""))) {
                return 0;
            }
            cameraCount = Camera.getNumberOfCameras();
            for (int i = 0; i < cameraCount; i++) {
                try {
                    final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(i, cameraInfo);
                    final Camera open = Camera.open(i);
                    final Camera.Parameters parameters = open.getParameters();
                    final Camera.Size pictureSize = parameters.getPictureSize();
                    int width = pictureSize.width;
                    int height = pictureSize.height;
                    final String imageSize2 = width + StringDecoder.decode("") + height;
                    if (cameraInfo.facing == 1) {
                        frontMaxSize = imageSize2;
                    } else if (cameraInfo.facing == 0) {
                        rearMaxSize = imageSize2;
                    }
                    final String flashMode = parameters.getFlashMode();
                    if (flashMode != null) {
                        final List<String> supportedFlashModes = parameters.getSupportedFlashModes();

                        hasFlash = (byte) ((supportedFlashModes == null || supportedFlashModes.isEmpty()) ? 0 : 1);
                    } else {
                        hasFlash = 0;
                    }
                    open.release();
                } catch (Exception ignored) {
                }
            }
        }

        return CameraWriter.writeCamera(builder, cameraCount, DeviceUtils2.getIndexOf(builder, frontMaxSize), DeviceUtils2.getIndexOf(builder, rearMaxSize), hasFlash);
    }
}
